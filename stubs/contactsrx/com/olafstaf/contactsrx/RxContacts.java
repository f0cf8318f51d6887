// Small working replacement of the contacts library com.olafstaf.contactsrx, written from the app's
// calls: fetch(context), once subscribed, reads the device's contacts (ContactsContract; needs the
// READ_CONTACTS permission) with their e-mail addresses and phone numbers and emits them one by one in
// display-name order, then completes.
package com.olafstaf.contactsrx;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;

public final class RxContacts {

    private RxContacts() {
    }

    public static Observable<Contact> fetch(final Context context) {
        return Observable.defer(new Func0<Observable<Contact>>() {
            @Override
            public Observable<Contact> call() {
                return Observable.from(read(context.getContentResolver()));
            }
        });
    }

    private static ArrayList<Contact> read(ContentResolver resolver) {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                        ContactsContract.Contacts.PHOTO_URI},
                null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Contact contact = new Contact(cursor.getLong(0));
                    contact.displayName = cursor.getString(1);
                    String photo = cursor.getString(2);
                    contact.photo = photo == null ? null : Uri.parse(photo);
                    contacts.put(contact.id, contact);
                }
            } finally {
                cursor.close();
            }
        }

        cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.ADDRESS},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Contact contact = contacts.get(cursor.getLong(0));
                    String address = cursor.getString(1);
                    if (contact != null && address != null) {
                        contact.emails.add(address);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Contact contact = contacts.get(cursor.getLong(0));
                    String number = cursor.getString(1);
                    if (contact != null && number != null) {
                        contact.phoneNumbers.add(number);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
