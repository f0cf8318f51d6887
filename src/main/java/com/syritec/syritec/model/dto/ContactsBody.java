/*
 * Holds the Contact list sent under "contacts"; setContacts keeps the caller's list itself, so
 * later changes to it show here.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of the contacts upload.
 */
public class ContactsBody {

    @Expose
    @SerializedName("contacts")
    private List<Contact> contacts;

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }
}
