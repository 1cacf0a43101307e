/*
 * Binds chat-list rows, one per contact, from a contact list and a flat list of chat records. Each
 * row's last message, time and unread count are derived by scanning the records for the contact's
 * number. Taps on a row's name, last message or date all reach onRowClick, which either opens
 * ChatActivity or, in delete mode, toggles the row's number in the static selectedUsernames list.
 * UserLongClickListener sets deleteMode and emptying the selection clears it; both transitions are
 * announced by a local broadcast with action "1".
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.ChatActivity;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    Context context;
    /**
     * Shared by every instance because it is static. It holds full phone numbers as passed to
     * onRowClick, not the 12-character keys.
     */
    public static List<String> selectedUsernames = new ArrayList<>();
    private List<ContactItem> users;
    private List<ChatRecord> chatMessages = new ArrayList<>();
    /**
     * Scratch list reused by onBindViewHolder: it is cleared and refilled for each bound row, so
     * it only ever holds the most recently bound contact's records.
     */
    private List<ChatRecord> filteredMessages = new ArrayList<>();
    /**
     * Set by UserLongClickListener and cleared by onRowClick when the selection becomes empty;
     * while it is true, row taps select instead of opening a chat.
     */
    Boolean deleteMode = false;

    public UserListAdapter(Context context, List<ContactItem> userList, List<ChatRecord> messages) {
        this.context = context;
        this.users = userList;
        this.chatMessages = messages;
        // Collections.sort reorders the caller's list in place. Lists passed later to setUsers are
        // shown in their own order without sorting.
        Collections.sort(this.users, new DescendingTimeComparator(this));
    }

    /**
     * Handles a tap on any of a row's clickable views. unreadMessageTextView supplies the badge
     * text, and userRowLayout is the view whose background marks selection.
     */
    public void onRowClick(int index, TextView unreadMessageTextView, String userPhoneNumber, RelativeLayout userRowLayout) {
        try {
            Boolean itemSelected = false;
            if (deleteMode) {
                for (int i = 0; i < selectedUsernames.size(); i++) {
                    // Matching is by exact string equality with the full number, and
                    // remove(Object) drops the first equal entry.
                    if (userPhoneNumber.equals(selectedUsernames.get(i))) {
                        userRowLayout.setBackground(null);
                        itemSelected = true;
                        selectedUsernames.remove(userPhoneNumber);
                        break;
                    } else {
                        itemSelected = false;
                    }
                }
                // Example: with selectedUsernames empty, the first tap adds the number and
                // highlights the row. A second tap on the same row removes it and clears the
                // background, and since the list is then empty, delete mode ends.
                if (!itemSelected) {
                    selectedUsernames.add(userPhoneNumber);
                    userRowLayout.setBackground(context.getResources().getDrawable(R.drawable.transparent_layout));
                }
                // Announces the end of delete mode with the same action and Source as
                // UserLongClickListener, but with Key "UNDODELETEUPDATE".
                if (selectedUsernames.size() == 0) {
                    deleteMode = false;
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                    Intent deleteIntent = new Intent("1");
                    deleteIntent.putExtra("Key", "UNDODELETEUPDATE");
                    deleteIntent.putExtra("Source", "USERLIST");
                    broadcastManager.sendBroadcast(deleteIntent);
                }
            } else {
                String phoneNumber = users.get(index).getNumber();
                // Only the last 12 characters become the session key, matching the key
                // onBindViewHolder uses; e.g. "+001234567890" gives "001234567890". A number
                // shorter than 12 throws here, the catch below prints it, and no chat opens.
                SessionStrings.contactNumber = phoneNumber.substring(phoneNumber.length() - 12,
                        phoneNumber.length());
                String userName = users.get(index).getName();
                AppState.isOnline = false;
                AppState.isSyncing = true;
                String unreadMessagesCount = unreadMessageTextView.getText().toString();
                // The static contactImageUrl field carries the image URL into ChatActivity.
                AppState.contactImageUrl = users.get(index).getImage();
                context.startActivity(new Intent(context, ChatActivity.class)
                        .putExtra("contact_name", userName)
                        .putExtra("contact_number", phoneNumber)
                        .putExtra("call_from", "ChatFragment")
                        .putExtra("unread_message_count", unreadMessagesCount)
                        .putExtra("is_registered_contact", users.get(index).matchStatus()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View userView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_item, parent, false);
        return new UserViewHolder(userView);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        try {
            RelativeLayout userLayout = holder.layout;
            TextView userName = holder.nameView;
            TextView lastMessage = holder.lastMessageView;
            TextView unreadCount = holder.unreadCountView;
            TextView messageDate = holder.dateView;
            ImageView userImage = holder.profileImage;
            String currentUserName = users.get(position).getName();
            userName.setText(currentUserName);
            String fullNumber = users.get(position).getNumber();
            // Math.max keeps numbers shorter than 12 characters whole instead of throwing, e.g.
            // "12345" stays "12345", while "+001234567890" becomes "001234567890".
            String phoneNumberKey = fullNumber.substring(Math.max(0, fullNumber.length() - 12), fullNumber.length());
            String imageUrl = users.get(position).getImage();
            // A null or empty URL shows the default picture without a network load. Other URLs go
            // through the shared Picasso.get() instance with no failure listener.
            if (imageUrl == null || imageUrl.equals("")) {
                userImage.setImageResource(R.drawable.default_profile);
            } else {
                Picasso.get().load(imageUrl).into(userImage);
            }
            filteredMessages.clear();
            for (int messageIndex = 0; messageIndex < chatMessages.size(); messageIndex++) {
                ChatRecord currentMessage = chatMessages.get(messageIndex);
                // A record belongs to this row when the key equals its sender or receiver, so
                // records in both directions are kept, in chatMessages order.
                if (phoneNumberKey.equals(currentMessage.getMessageSender()) || phoneNumberKey.equals(currentMessage.getMessageReceiver())) {
                    filteredMessages.add(currentMessage);
                }
            }
            int totalMessages = filteredMessages.size();
            // With no records, all three text views are emptied so a recycled holder shows nothing
            // from its previous contact.
            if (totalMessages <= 0) {
                unreadCount.setText("");
                lastMessage.setText("");
                messageDate.setText("");
                unreadCount.setVisibility(View.GONE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
                int unreadMessagesCount = 0;
                for (int messageIndex = 0; messageIndex < totalMessages; messageIndex++) {
                    // The key test always reads index 0, and after filtering it always holds, so
                    // in effect only the "S" direction and the userMobile check decide the count.
                    if ((phoneNumberKey.equals(filteredMessages.get(0).getMessageSender()) || phoneNumberKey.equals(filteredMessages.get(0).getMessageReceiver()))
                            && filteredMessages.get(messageIndex).getMessageStatus().equals("S")) {
                        // Records the local user sent are not counted. Example: three records, one
                        // "S" from the contact, one "S" from SessionStrings.userMobile and one
                        // with another status from the contact, give a count of 1.
                        if (!SessionStrings.userMobile.equals(filteredMessages.get(messageIndex).getMessageSender())) {
                            unreadMessagesCount++;
                        }
                    }
                }
                if (unreadMessagesCount <= 0) {
                    unreadCount.setText("");
                    unreadCount.setVisibility(View.GONE);
                } else {
                    unreadCount.setText("" + unreadMessagesCount);
                    unreadCount.setVisibility(View.VISIBLE);
                }
                // The last matching record in chatMessages order supplies the preview and time, so
                // the preview is the newest message only if chatMessages is kept in time order.
                String messageContent = filteredMessages.get(totalMessages - 1).getMessage();
                filteredMessages.get(totalMessages - 1).getMessageId();
                String messageType = filteredMessages.get(totalMessages - 1).getFileType();
                // Records that are not text show their file type string in place of the body.
                if (messageType.equals("text")) {
                    lastMessage.setText(messageContent);
                } else {
                    lastMessage.setText(messageType);
                }
                String messageTimestamp = filteredMessages.get(totalMessages - 1).getMessageTime();
                try {
                    // The stored timestamp must match this pattern, e.g. "20240105 03:07:09 PM"
                    // displays as "03:07 PM"; a parse failure clears the date text.
                    Date parsedDate = new SimpleDateFormat("yyyyMMdd hh:mm:ss aa").parse(messageTimestamp);
                    DateFormat formattedTime = new SimpleDateFormat("hh:mm aa");
                    formattedTime.setLenient(false);
                    String formattedMessageTime = formattedTime.format(parsedDate);
                    messageDate.setText(formattedMessageTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    messageDate.setText("");
                }
            }
            // Position and the unread-count view are captured at bind time. setUsers calls
            // notifyDataSetChanged, which rebinds rows and renews these listeners.
            lastMessage.setOnClickListener(new UserLastMessageClickListener(this, position, unreadCount,
                    fullNumber, userLayout));
            userImage.setOnClickListener(new UserImagePopupListener(this,
                    currentUserName, imageUrl));
            userName.setOnClickListener(new UserNameClickListener(this, position, unreadCount,
                    fullNumber, userLayout));
            messageDate.setOnClickListener(new UserDateClickListener(this, position,
                    unreadCount, fullNumber, userLayout));
            // Only the row layout gets a long-click listener, and it is replaced on each bind like
            // the click listeners.
            userLayout.setOnLongClickListener(new UserLongClickListener(this, holder));
        } catch (Exception e) {
            // Any exception during binding is printed and skips the remaining steps for this row,
            // including listener setup.
            e.printStackTrace();
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ImageView profileImage;
        TextView nameView;
        TextView lastMessageView;
        TextView unreadCountView;
        TextView dateView;

        public UserViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.user_layout);
            nameView = view.findViewById(R.id.txt_user_name_list);
            lastMessageView = view.findViewById(R.id.txt_last_message);
            unreadCountView = view.findViewById(R.id.txt_unread_messages_count);
            dateView = view.findViewById(R.id.txt_message_date);
            profileImage = view.findViewById(R.id.img_profile_image);
        }
    }

    /**
     * Replaces the backing list reference without sorting and redraws every row.
     */
    public void setUsers(ArrayList<ContactItem> list) {
        this.users = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
