/*
 * Binds a contact list whose rows change with a mode string. The selection modes show a checkbox
 * tied to the static AppState.selectedContacts. "add Group Member" grays contacts already in
 * ContactActivity.groupMembers. The other modes show an invite label for contacts whose
 * matchStatus is not "Match". Taps on a row's name or number go to openChat, which opens
 * ChatActivity only for matched contacts outside the selection modes. Taps on the avatar open a
 * picture popup through ContactImagePopupListener.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.ChatActivity;
import com.veltavex.benefitomessenger.Activites.ContactActivity;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {
    private List<ContactItem> contacts;
    /**
     * Used for inflation, Picasso, dialogs and starting activities. FullProfileClickListener casts
     * it to Activity, so it must be an Activity for the avatar popup's full-screen path.
     */
    Context context;
    String title;
    /**
     * Compared by exact string in onBindViewHolder and openChat; values not listed there show rows
     * without checkboxes.
     */
    String mode;
    Activity activity;
    MessageDatabaseHelper messageDb;

    public ContactListAdapter(List<ContactItem> contactList, Activity originActivity,
                              Context appContext, String activityMode) {
        this.contacts = contactList;
        this.activity = originActivity;
        this.context = appContext;
        this.mode = activityMode;
        this.title = title;
        messageDb = new MessageDatabaseHelper(appContext);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View contactView = LayoutInflater.from(context).inflate(R.layout.single_contact_view, null);
        return new ContactViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        ContactItem contactItem = contacts.get(position);
        try {
            String contactName = contactItem.getName();
            String phoneNumber = contactItem.getNumber();
            holder.nameView.setText(contactName);
            holder.phoneView.setText(phoneNumber);
            String contactImageUrl = contactItem.getImage();
            // Null and empty URLs both fall back to the default picture without loading anything.
            if (contactImageUrl == null) {
                holder.avatar.setImageResource(R.drawable.default_profile);
            } else if (contactImageUrl.equals("")) {
                holder.avatar.setImageResource(R.drawable.default_profile);
            } else {
                // A Picasso instance is built on each bind so that its listener can refer to this
                // row's holder.
                Picasso.Builder imageLoader = new Picasso.Builder(context);
                imageLoader.listener(new DefaultProfileCallback(this, holder));
                imageLoader.build().load(contactImageUrl).into(holder.avatar);
            }
        } catch (Exception e) {
            // Errors reading or showing these fields are printed and do not stop the rest of the
            // binding.
            e.printStackTrace();
        }
        // Matched contacts hide the invite label; openChat checks this same visibility before
        // opening a chat.
        if (contactItem.matchStatus().equals("Match")) {
            holder.inviteView.setVisibility(View.GONE);
        } else {
            holder.inviteView.setVisibility(View.VISIBLE);
        }
        // Selection modes override the invite label, so every row is selectable there and openChat
        // refuses anyway. "add Group Member" leaves the checkbox to the loop below.
        if (mode.equals("New Group") || mode.equals("ContactShare") || mode.equals("Forward")) {
            holder.selectBox.setVisibility(View.VISIBLE);
            holder.inviteView.setVisibility(View.GONE);
        } else if (!mode.equals("add Group Member")) {
            holder.selectBox.setVisibility(View.GONE);
        }
        if (mode.equals("add Group Member")) {
            try {
                String originalNumber = contactItem.getNumber();
                // Group member ids are compared with the last 12 characters of the number, e.g.
                // "+001234567890" gives "001234567890". A shorter number throws, the catch prints
                // it, and the row keeps its earlier state.
                String trimmedNumber = originalNumber.substring(originalNumber.length() - 12,
                        originalNumber.length());
                for (int memberIndex = 0; memberIndex < ContactActivity.groupMembers.size(); memberIndex++) {
                    if (trimmedNumber.equals(ContactActivity.groupMembers.get(memberIndex).getUserId())) {
                        holder.nameView.setTextColor(context.getResources().getColor(R.color.gray));
                        holder.selectBox.setVisibility(View.INVISIBLE);
                        holder.phoneView.setText("Already added to the group");
                        break;
                    } else {
                        // The checkbox and name colour are reset for every non-matching member
                        // before a match, and a later match still hides and grays them.
                        holder.selectBox.setVisibility(View.VISIBLE);
                        holder.nameView.setTextColor(holder.nameColors);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A recycled checkbox shows this contact's own selection; the previous contact's listener is
        // dropped first so that setting the state does not select or deselect that contact.
        holder.selectBox.setOnCheckedChangeListener(null);
        holder.selectBox.setChecked(AppState.selectedContacts.contains(contactItem));
        // The icon follows the restored checked state, so a recycled row never shows the previous
        // contact's tick.
        holder.selectBox.setButtonDrawable(holder.selectBox.isChecked() ? R.drawable.ic_check_box : R.drawable.ic_uncheck_box);
        holder.selectBox.setOnCheckedChangeListener(new SelectionCheckListener(this, holder, contactItem));
        // Listeners are replaced on every bind so they always refer to the contact now held by
        // this holder.
        holder.inviteView.setOnClickListener(new ShareClickListener(this, contactItem));
        holder.nameView.setOnClickListener(new ContactNameClickListener(this, holder,
                contactItem));
        holder.phoneView.setOnClickListener(new ContactRowClickListener(this, holder,
                contactItem));
        holder.avatar.setOnClickListener(new ContactImagePopupListener(this, contactItem,
                holder));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nameView;
        TextView phoneView;
        RelativeLayout container;
        TextView inviteView;
        CheckBox selectBox;
        /**
         * Holds the original name colours, captured before any graying, so group-member mode can
         * restore them on recycled rows.
         */
        ColorStateList nameColors;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivContactImage);
            nameView = itemView.findViewById(R.id.tvContactName);
            phoneView = itemView.findViewById(R.id.tvPhoneNumber);
            container = itemView.findViewById(R.id.contact_container);
            inviteView = itemView.findViewById(R.id.textView_invite);
            selectBox = itemView.findViewById(R.id.select_contact);
            nameColors = nameView.getTextColors();
        }
    }

    /**
     * Swaps the list reference and rebinds every row. AppState.selectedContacts is left as is, so
     * contacts in the new list stay checked if contains() finds them.
     */
    public void setContacts(ArrayList<ContactItem> newContacts) {
        this.contacts = newContacts;
        notifyDataSetChanged();
    }

    /**
     * Returns without effect while the row's invite label is visible or the mode is one of the
     * five listed. One of these is "Contact", which still shows rows without checkboxes.
     */
    final void openChat(TextView inviteView, ContactItem contactItem) {
        if (inviteView.getVisibility() == View.VISIBLE || mode.equals("New Group") || mode.equals("Contact") || mode.equals("ContactShare") || mode.equals("Forward") || mode.equals("add Group Member")) {
            return;
        }
        try {
            String originalNumber = contactItem.getNumber();
            String trimmedNumber = originalNumber.substring(originalNumber.length() - 12, originalNumber.length());
            // The 12-character key goes into the static session field while the intent carries the
            // full number, and the unread count extra is always empty here. A number shorter than
            // 12 throws above and no chat opens.
            SessionStrings.contactNumber = trimmedNumber;
            AppState.contactImageUrl = contactItem.getImage();
            String contactName = contactItem.getName();
            context.startActivity(new Intent(context, ChatActivity.class)
                    .putExtra("contact_name", contactName)
                    .putExtra("contact_number", originalNumber)
                    .putExtra("call_from", "ChatFragment")
                    .putExtra("unread_message_count", "")
                    .putExtra("is_registered_contact", contactItem.matchStatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
