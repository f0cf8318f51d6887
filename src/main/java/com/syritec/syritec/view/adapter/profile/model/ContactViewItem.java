/*
 * Mutable value holder for one entry of a contacts list. An entry is either a header carrying a
 * title or an item carrying a Contact, and it also holds a checked flag, a position and two
 * section integers. All values come in through the constructor and can be changed through setters.
 * The class has no logic and checks nothing, so a header may hold a null contact and a contact
 * item may hold no title.
 */
package com.syritec.syritec.view.adapter.profile.model;

import com.olafstaf.contactsrx.Contact;

public class ContactViewItem {

    private boolean isHeader;
    private String title;
    private Contact contact;
    /**
     * sectionManager and sectionFirstPosition are stored and returned unchanged; this class gives
     * them no meaning of its own.
     */
    private int sectionManager;
    private int sectionFirstPosition;
    private boolean isChecked;
    /**
     * Changes only through setPosition; nothing here keeps it in step with where the item actually
     * sits in a list.
     */
    private int position;

    public ContactViewItem(Contact contact,
                           boolean isHeader,
                           int sectionManager,
                           int sectionFirstPosition,
                           String title,
                           boolean isChecked,
                           int position) {
        this.isHeader = isHeader;
        this.contact = contact;
        this.sectionManager = sectionManager;
        this.sectionFirstPosition = sectionFirstPosition;
        this.title = title;
        this.isChecked = isChecked;
        this.position = position;
    }

    public int getSectionManager() {
        return sectionManager;
    }

    public int getSectionFirstPosition() {
        return sectionFirstPosition;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getTitle() {
        return title;
    }

    public Contact getContact() {
        return contact;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setSectionManager(int sectionManager) {
        this.sectionManager = sectionManager;
    }

    public void setSectionFirstPosition(int sectionFirstPosition) {
        this.sectionFirstPosition = sectionFirstPosition;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
