package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One address-book entry as uploaded in ContactsBody. setContact copies the name, e-mails and
 * phone numbers out of the device contact.
 */
public class Contact {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("emails")
    private List<String> emails;

    @Expose
    @SerializedName("phone_numbers")
    private List<String> phoneNumbers;

    public void setContact(com.olafstaf.contactsrx.Contact contact) {
        name = contact.displayName;
        emails = new ArrayList<>(contact.emails);
        phoneNumbers = new ArrayList<>(contact.phoneNumbers);
    }
}
