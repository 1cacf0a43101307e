/*
 * Lists group members in a RecyclerView and sends the server call that removes one. Each row shows
 * a display name from AppState.registeredContacts, "You" for the current user, or else the raw id,
 * plus a Picasso avatar with default_profile as fallback. An admin label appears when the member
 * id equals its admin id. Row clicks go to RemoveDialogClickListener, whose dialog leads through
 * RemoveMemberClickListener to removeMembers, which posts a RemoveUserRequest with Volley.
 * RemoveDialogClickListener sets the dialog field, and RemoveUserResponseListener dismisses it on
 * success.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.model.GroupMember;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.ViewHolder> {
    List<GroupMember> members;
    /**
     * Held on the adapter, not per row. Each non-matching pass of the bind loop resets it to
     * false, and a match sets it to true.
     */
    private Boolean matched =false;
    /**
     * userId and apiKey are filled from the API_KEY preferences in removeMembers and read by
     * RemoveUserRequest.getParams. groupId is sent as group_id. RemoveDialogClickListener compares
     * selfId with the current user to decide whether removal is offered.
     */
    String selfId,groupId,userId,apiKey;
    Context context;
    /**
     * Remove dialog, created by RemoveDialogClickListener and dismissed by
     * RemoveUserResponseListener when the server returns error 0.
     */
    Dialog dialog;

    public GroupMembersAdapter(Context context,List<GroupMember> members,String selfId,String groupId) {
        this.members = members;
        this.selfId = selfId;
        this.groupId = groupId;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params from the XML are not
        // applied.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.group_participent_layout,null);
        return new ViewHolder(layoutView);
    }

    /**
     * Reads the server address and credentials from shared preferences, then queues a POST that
     * removes mobile and sends updatedMembers as the remaining list. A missing address key yields
     * an empty URL.
     */
    final void removeMembers(String updatedMembers,String mobile){

        SharedPreferences preferences = context.getSharedPreferences("MyIp",Context.MODE_PRIVATE);
        String serverAddress;
        // Devices up to API 28 read the server address from NewValue; newer ones read it from
        // NewIPValue.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P) {
            serverAddress = preferences.getString("NewValue", "");
        }else {
            serverAddress = preferences.getString("NewIPValue", "");
        }
        SharedPreferences settings = context.getSharedPreferences("API_KEY",Context.MODE_PRIVATE);
        // The current field values act as defaults, so a missing key keeps whatever was loaded
        // before. That is null on the first call, since nothing else here assigns these fields.
        userId = settings.getString("ID", userId);
        apiKey = settings.getString("KEY",apiKey);
        Request<String> removeUsersRequest = new RemoveUserRequest(this,Request.Method.POST,serverAddress,new RemoveUserResponseListener(this),new RemoveUserErrorListener(this),mobile,updatedMembers);
        // Sets a 500,000 ms timeout, one retry and a backoff multiplier of 1.0.
        removeUsersRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // A new request queue is created on each call.
        Volley.newRequestQueue(context).add(removeUsersRequest);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The try below wraps only the name and avatar loop. The admin label and click handler
        // after it are set even if the loop throws.
        GroupMember member = members.get(position);
        String memberId = member.getUserId();
        String adminId = member.getAdminId();
        String imageUrl = member.getProfileImage();
        try {
            // Each non-matching entry rewrites the name, so the final text depends on scan order
            // until a match breaks the loop. The pass after the last entry (the only one with no
            // recent chats) matches nothing, so an unmatched row still gets "You" or the raw id.
            for (int i = 0; i <= AppState.registeredContacts.size(); i++) {
                // With an empty contact list the loop still runs once, at i = 0, and goes straight
                // to the else branch.
                if (i < AppState.registeredContacts.size() && memberId.equals(AppState.registeredContacts.get(i).getNumber())) {
                    String name = AppState.registeredContacts.get(i).getName();
                    holder.nameText.setText(name);
                   matched = true;
                    // Null and empty URLs both fall back to default_profile. Otherwise a new
                    // Picasso instance is built for each bind, so its listener can reset this
                    // holder's avatar on failure.
                    if (imageUrl == null) {
                        holder.avatar.setImageResource(R.drawable.default_profile);
                    } else if (imageUrl.equals("")) {
                        holder.avatar.setImageResource(R.drawable.default_profile);
                    } else {
                        Picasso.Builder builder = new Picasso.Builder(this.context);
                        builder.listener(new ProfileImageErrorHandler(this, holder));
                        builder.build().load(imageUrl).into(holder.avatar);
                    }
                    // Stopping at the first matching contact keeps its name from being overwritten
                    // by later passes.
                    break;

                }
                else {
                    matched=false;

                     // The current user's row uses the URL stored under image in the Profile_image
                     // preferences, not the member's profileImage.
                     if (memberId.equals(SessionStrings.userMobile)) {
                       holder.nameText.setText("You");
                        SharedPreferences profileImagePrefs = context.getSharedPreferences("Profile_image",Context.MODE_PRIVATE);
                        String ownImageUrl = profileImagePrefs.getString("image","");
                        if (ownImageUrl == null) {
                            holder.avatar.setImageResource(R.drawable.default_profile);
                        } else if (ownImageUrl.equals("")) {
                            holder.avatar.setImageResource(R.drawable.default_profile);
                        } else {
                            Picasso.Builder builder = new Picasso.Builder(this.context);
                            builder.listener(new ContactImageErrorHandler(this, holder));
                            builder.build().load(ownImageUrl).into(holder.avatar);
                        }
                    }
                    else if(!matched) {
                        // Reached for ids that are not the current user and did not match on this
                        // pass; the id itself is shown.
                        holder.nameText.setText(memberId);
                        holder.avatar.setImageResource(R.drawable.default_profile);
                    }
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // The label is set both ways because a recycled holder keeps its earlier visibility.
        if (memberId.equals(adminId)){
            holder.adminText.setVisibility(View.VISIBLE);
        }
        else {
            holder.adminText.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's member.
        holder.rootLayout.setOnClickListener(new RemoveDialogClickListener(this, member));

    }

    @Override
    public int getItemCount()
    {
        return members.size();
    }

    /**
     * Holds the four row views, looked up once per inflated row. The Picasso listeners in this
     * package write to avatar directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nameText;
        TextView adminText;
        RelativeLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.group_layout);
            avatar =  itemView.findViewById(R.id.ivGroupMemberImage);
            nameText = itemView.findViewById(R.id.tvContactName);
            adminText =itemView.findViewById(R.id.textView_admin);
        }
    }
}
