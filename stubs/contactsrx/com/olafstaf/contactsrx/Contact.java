// Small working replacement of the contacts library com.olafstaf.contactsrx, written from the app's
// calls: one address-book contact as read by RxContacts.
package com.olafstaf.contactsrx;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public class Contact {

    final long id;
    public String displayName;
    /** The contact's photo, or null when it has none. */
    public Uri photo;
    public final Set<String> emails = new LinkedHashSet<>();
    public final Set<String> phoneNumbers = new LinkedHashSet<>();

    Contact(long id) {
        this.id = id;
    }
}
