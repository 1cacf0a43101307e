/*
 * Shows groups in a RecyclerView, each row with the group's name, image, last message, that
 * message's time and an unread count. On each bind, onBindViewHolder filters the shared
 * allMessages list by group ID into the reusable groupMessages list, derives the row text from it,
 * and attaches new listener objects to the row's views. onItemClick either toggles the group in
 * the static selectedGroupIds while selectionMode is on, sending local broadcasts with the action
 * "1" to report the change, or opens ChatActivity with the group's details. Because
 * selectedGroupIds is static, all instances of this adapter share one selection.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.ChatActivity;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.model.GroupEntry;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {
    /**
     * Set by the constructor and by setGroups; the initial empty list is always replaced.
     */
    private List<GroupEntry> groups = new ArrayList<>();
    /**
     * Scratch list that is cleared and refilled on each bind, so its contents belong only to the
     * row currently being bound.
     */
    private List<ChatRecord> groupMessages = new ArrayList<>();
    /**
     * Kept by reference, so each bind reads the caller's list as it is at that moment.
     */
    List<ChatRecord> allMessages;
    /**
     * Holds group IDs, not positions, so a selection stays with its group when the list is
     * reordered.
     */
    public static List<String> selectedGroupIds = new ArrayList<>();
    Context context;
    /**
     * While true, taps on a row change the selection instead of opening the chat.
     */
    Boolean selectionMode = false;
    public GroupListAdapter(List<GroupEntry> groups, List<ChatRecord> allMessages,Context context) {
        this.allMessages=allMessages;
        this.context = context;
        this.groups = groups;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_list, null);
        GroupViewHolder groupViewHolder= new GroupViewHolder(view);
        view.setOnClickListener(new NoOpClickListener(this));
        return groupViewHolder;
    }

    final void onItemClick(TextView unreadText, GroupEntry group, RelativeLayout userLayout) {
        if(selectionMode) {
            boolean isMe = false;
            // Members are stored as one comma-separated string, for example "111,222" becomes
            // ["111", "222"], and each part must equal the user's mobile exactly.
            String[] groupMembers= group.getMembers().split(",");
            for (int i = 0; i < groupMembers.length; i++) {
                if (SessionStrings.userMobile.equals(groupMembers[i])) {
                    isMe = true;
                    break;
                }
            }
            // A group that lists the current user ends selection mode; nothing is added, removed
            // or broadcast.
            if(isMe){
                selectionMode=false;
            }else{
                boolean isfound=false;
                // On a match the highlight is cleared and the ID is removed; remove(Object) drops
                // the first equal string.
                for (int i = 0; i < selectedGroupIds.size(); i++) {
                    if (group.getGroupId().equals(selectedGroupIds.get(i))){
                        isfound=true;
                        userLayout.setBackground(null);
                        selectedGroupIds.remove(group.getGroupId());
                        break;
                    }
                }
                // Only adding an ID sends DELETEUPDATE; removing one sends nothing unless the
                // selection becomes empty.
                if(!isfound){
                    selectedGroupIds.add(group.getGroupId());
                    userLayout.setBackground(context.getResources().getDrawable(R.drawable.transparent_layout));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("1").putExtra("Key", "DELETEUPDATE").putExtra("Source", "GROUPLIST"));
                }
                // For example, tapping group A gives ["A"] and DELETEUPDATE, and tapping A again
                // gives [] and UNDODELETEUPDATE, which also ends selection mode.
                if(selectedGroupIds.size()==0){
                    selectionMode=false;
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("1").putExtra("Key", "UNDODELETEUPDATE").putExtra("Source", "GROUPLIST"));

                }

            }
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        // The count is taken from the row's text as the last bind left it, so it is empty when
        // there were no unread messages.
        String unreadMsgCount = unreadText.getText().toString();
        intent.putExtra("contact_name", group.getName());
        intent.putExtra("call_from", "GroupFragment");
        intent.putExtra("group_member",group.getMembers());
        intent.putExtra("group_id", group.getGroupId());
        intent.putExtra("group_member_count",group.getGroupMemberCount());
        intent.putExtra("group_name",group.getName());
        intent.putExtra("group_admin",group.getGroupAdmin());
        intent.putExtra("user_id",group.getUserId());
        intent.putExtra("unread_message_count", unreadMsgCount);
        // The image URL is passed through the static AppState field, not as an extra on the
        // intent.
        AppState.groupImageUrl=group.getImageUrl();
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder groupViewHolder, int i) {
        try{
            // The whole bind sits in one try block, so an exception leaves a recycled holder
            // showing a mix of new and old values.
            final GroupEntry group = groups.get(i);
            groupViewHolder.nameText.setText(group.getName());
            final String imageUrl=group.getImageUrl();
            if (imageUrl == null) {
                groupViewHolder.profileImage.setImageResource(R.drawable.default_profile);
            } else if(!imageUrl.equals("")){
                Picasso.Builder builder = new Picasso.Builder(context);
                builder.listener(new ProfileImageErrorCallback(this, groupViewHolder));
                builder.build().load(imageUrl).into(groupViewHolder.profileImage);
            }else{
                groupViewHolder.profileImage.setImageResource(R.drawable.default_profile);
            }
            groupMessages.clear();
            for (int j = 0; j < allMessages.size() ; j++) {
                ChatRecord msg = allMessages.get(j);
                // Calling equals on the group's ID means a message with a null group ID simply
                // does not match.
                if(group.getGroupId().equals(msg.getGroupId())){
                    groupMessages.add(msg);
                }

            }
            int count = groupMessages.size();
            // A group with no messages shows a creation note to its admin and an added-to-group
            // note to the other members.
            if (count <= 0) {
                groupViewHolder.unreadText.setText("");
                if(group.getGroupAdmin().equals(SessionStrings.userMobile)){
                    groupViewHolder.lastMessageText.setText("You created group \"" + group.getName() + "\""); }
                else {
                    groupViewHolder.lastMessageText.setText("You are added to group \"" + group.getName() + "\"");
                }
                groupViewHolder.dateText.setText("");
            } else {
                int unreadCount = 0;
                // A message counts as unread when its status is "S" and its sender is not the
                // current user. The group ID test always passes here because the list was filtered
                // by that ID. For example, three messages, two with status "S" from other members,
                // give 2.
                for (int j = 0; j < count; j++) {
                    if (group.getGroupId().equals(groupMessages.get(0).getGroupId()) && groupMessages.get(j).getMessageStatus().equals("S") && !groupMessages.get(j).getMessageSender().equals(SessionStrings.userMobile)) {
                        unreadCount++;
                    }
                }
                if (unreadCount <= 0) {
                    groupViewHolder.unreadText.setText("");
                    // With nothing unread the badge is hidden rather than left showing "0".
                    groupViewHolder.unreadText.setVisibility(View.GONE);
                } else {
                    groupViewHolder.unreadText.setText(unreadCount + "");
                    groupViewHolder.unreadText.setVisibility(View.VISIBLE);
                }
                // The last entry is treated as the newest message, so the row depends on the order
                // of allMessages. An empty body is shown as "file".
                String messageBody = groupMessages.get(count - 1).getMessage();
                if (messageBody.equals("")) {
                    groupViewHolder.lastMessageText.setText("file");
                } else {
                    groupViewHolder.lastMessageText.setText(messageBody);
                }
                String lastMessageDate=groupMessages.get(count - 1).getMessageTime();
                try {
                    // Stored dates look like "20240105 03:07:09 PM"; that one would show as "03:07
                    // PM". On a parse error the date text is cleared.
                    Date date = new SimpleDateFormat("yyyyMMdd hh:mm:ss aa").parse(lastMessageDate);
                    DateFormat sdf = new SimpleDateFormat("hh:mm aa");
                    sdf.setLenient(false);
                    String outputDate = sdf.format(date);
                    groupViewHolder.dateText.setText(outputDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    groupViewHolder.dateText.setText("");
                }
            }
            // New listener objects are created on every bind so they capture this row's holder and
            // group instead of the ones from an earlier bind.
            groupViewHolder.dateText.setOnClickListener(new GroupDateClickListener(this, groupViewHolder, group));
            groupViewHolder.dateText.setOnLongClickListener(new GroupDateLongClickListener(this));
            groupViewHolder.lastMessageText.setOnClickListener(new GroupLastMessageClickListener(this, groupViewHolder, group));
            groupViewHolder.lastMessageText.setOnLongClickListener(new GroupLastMessageLongClickListener(this));

            groupViewHolder.nameText.setOnClickListener(new GroupNameClickListener(this, groupViewHolder, group));
            groupViewHolder.nameText.setOnLongClickListener(new GroupNameLongClickListener(this));

            // The captured URL may be null or empty; the popup handles both by showing the default
            // drawable.
            groupViewHolder.profileImage.setOnClickListener(new ImagePopupClickListener(this, group, imageUrl));
            groupViewHolder.userLayout.setOnLongClickListener(new GroupRowLongClickListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The list is replaced by reference, and the whole list is redrawn.
     */
    public void setGroups(ArrayList<GroupEntry> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Looks each child view up once when the holder is created, so binds do not search the layout
     * again.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout userLayout;
        TextView nameText;
        TextView lastMessageText;
        TextView unreadText;
        TextView dateText;
        CircleImageView profileImage;



        public GroupViewHolder(View v) {
            super(v);
            userLayout = v.findViewById(R.id.user_layout);
            nameText = v.findViewById(R.id.txt_user_name_list);
            lastMessageText = v.findViewById(R.id.txt_last_message);
            unreadText = v.findViewById(R.id.txt_unread_messages_count);
            dateText = v.findViewById(R.id.txt_message_date);
            profileImage = v.findViewById(R.id.img_profile_image);
        }


    }
}
