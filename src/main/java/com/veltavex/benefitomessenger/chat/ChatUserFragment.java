/*
 * Shows the list of one-to-one chat partners, built from the messages stored on the device.
 * loadChats reads every message that has no group id and folds them into one Conversation per
 * other number. It then matches each conversation to a registered contact, or makes a placeholder
 * item, and hands the list to showChats. showChats sorts the list, stamps each contact with its
 * newest message time and installs a new UserListAdapter. The static views, context and chatUsers
 * list are shared by every instance. onCreateView binds the views and sets the user's number
 * before the first loadChats, and the update receiver is registered for action "1" only between
 * onStart and onStop.
 */
package com.veltavex.benefitomessenger.chat;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apptracker.android.track.b_2;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.adapter.UserListAdapter;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.model.Conversation;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatUserFragment extends Fragment
{
    /**
     * Recreated in onCreate, loadChats and showChats rather than kept from one call to the next.
     */
    private MessageDatabaseHelper database;
    ProgressDialog progressDialog;
    /**
     * Static, so it holds whichever instance attached last; loadChats and setUserVisibleHint read
     * it.
     */
    static Context context;
    static TextView noUsersText;
    static ImageView noChatImage;
    static RecyclerView chatList;
    static UserListAdapter chatAdapter;
    BroadcastReceiver updateReceiver;
    /**
     * created, attached and listReady are only ever set to true. matchFound records the
     * per-conversation result of the contact lookup in loadChats, and is separate from the local
     * variable of the same name there.
     */
    Boolean created=false,attached=false,listReady=false,matchFound=false;
    String userId,apiKey;
    /**
     * Cleared and rebuilt on each loadChats call.
     */
    List<Conversation> conversations = new ArrayList<>();
    List<ChatRecord> chats = new ArrayList<>();
    List<ChatRecord> allChats = new ArrayList<>();
    /**
     * Public and static; loadChats clears and refills it, and filterUsers searches it.
     */
    public static List<ContactItem> chatUsers = new ArrayList<>();
    String ipAddress;

    public ChatUserFragment(){}

    /**
     * Needs the static views already bound by onCreateView. An empty list only swaps which views
     * are visible; it leaves the old adapter and listReady as they were.
     */
    private void showChats(List<ContactItem> chatUsers, final Context context)
    {
        // Sorts with ContactComparator before the times are stamped below, so the order uses the
        // lastTime values that loadChats set.
        Collections.sort(chatUsers, new ContactComparator(this));
        SessionStrings.contactNumber ="";
        database=new MessageDatabaseHelper(context);
        chats.clear();
        allChats.clear();
        // Read twice: allChats is sorted below, while chats is passed to the adapter as it was
        // read.
        chats = database.getAllSingleUserMessages();
        allChats = database.getAllSingleUserMessages();
        if(chatUsers.size()<1)
        {
            noUsersText.setVisibility(View.VISIBLE);
            noChatImage.setVisibility(View.VISIBLE);
            chatList.setVisibility(View.GONE);
        }
        else
        {
            noUsersText.setVisibility(View.GONE);
            noChatImage.setVisibility(View.GONE);
            chatList.setVisibility(View.VISIBLE);
            // After this sort, the first message in allChats that involves a contact is the one
            // NewestMessageFirstComparator ranks first.
            Collections.sort(allChats, new NewestMessageFirstComparator(this));
            for(int i=0; i<chatUsers.size(); i++)
            {
                ContactItem contactItem = chatUsers.get(i);
                for(int j=0; j<allChats.size(); j++)
                {
                    ChatRecord chatRecord = allChats.get(j);
                    // A contact matches a message when its number equals either the sender or the
                    // receiver, and the break keeps only the first match. For example, if a
                    // contact's messages sit at positions 3 and 7 after sorting, the contact gets
                    // the time from position 3.
                    if(contactItem.getNumber().equals(chatRecord.getMessageSender()) || contactItem.getNumber().equals(chatRecord.getMessageReceiver()))
                    {
                        contactItem.setLastTime(chatRecord.getMessageTime());
                        break;
                    }
                }
            }
            chatList.setLayoutManager(new LinearLayoutManager(context));
            // Builds a new adapter on every call from the full chatUsers list and the stored
            // messages.
            chatAdapter = new UserListAdapter(context, chatUsers, chats);
            chatList.setAdapter(chatAdapter);
            listReady=true;
        }
    }

    private void trackInApp()
    {
        b_2.a(context,"inapp");
    }

    /**
     * Does a case-insensitive substring match on names and always starts from the full chatUsers
     * list, so empty text matches everyone. chatAdapter stays null until showChats has run with a
     * non-empty list; that exception, or one from a null name, is caught and printed.
     */
    public void filterUsers(String text)
    {
        try
        {
            ArrayList<ContactItem> filterresult = new ArrayList<>();
            for(int i=0;i<chatUsers.size();i++)
            {
                ContactItem contact = chatUsers.get(i);
                if (contact.getName().toLowerCase().contains(text.toLowerCase()))
                {
                    filterresult.add(contact);
                }
            }
            chatAdapter.setUsers(filterresult);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Folds every one-to-one message into one Conversation per other party, keeps the last message
     * and time seen for each, then maps each party to a known contact or a placeholder.
     */
    public void loadChats()
    {
        // Uses the static context and SessionStrings.userMobile, so onAttach and onCreateView must
        // have run first.
        database = new MessageDatabaseHelper(context);
        List<ChatRecord> allChats = database.getAllSingleUserMessages();
        int j=0;
        Boolean matchFound = false;
        String key="";
        conversations.clear();
        for(int i=0; i<allChats.size(); i++)
        {
            Conversation conversation=new Conversation();
            ChatRecord record = allChats.get(i);
            // Only messages with an empty group id are counted; group messages are skipped here.
            if(record.getGroupId().equals(""))
            {
                // The other party is whichever side is not the user's number, so sent and received
                // messages share one key.
                if(record.getMessageSender().equals(SessionStrings.userMobile))
                {
                    key = record.getMessageReceiver();
                }
                else
                {
                    key = record.getMessageSender();
                }
                // The first counted message always lands in the else branch, because there are no
                // conversations yet.
                if(conversations.size()>0)
                {
                    for(j=0; j<conversations.size(); j++)
                    {
                        if(conversations.get(j).key.equals(key))
                        {
                            // Later messages overwrite the entry, so lastMessage and lastTime come
                            // from the last record in database order for that number. For example,
                            // with user A and messages A to B, C to A, B to A, there are two
                            // conversations: B (last message B to A) and C.
                            conversations.get(j).lastMessage = record.getMessage();
                            conversations.get(j).lastTime = record.getMessageTime();
                            matchFound=true;
                            break;
                        }
                        else
                        {
                            matchFound=false;
                        }
                    }
                    // Reaching here with matchFound false means no existing conversation has this key, so
                    // a new entry is added.
                    if(!matchFound)
                    {
                        conversation.key = key;
                        conversation.number = key;
                        conversation.lastMessage = record.getMessage();
                        conversation.lastTime = record.getMessageTime();
                        conversations.add(conversation);
                    }
                }
                else
                {
                    conversation.key = key;
                    conversation.number = key;
                    conversation.lastMessage = record.getMessage();
                    conversation.lastTime = record.getMessageTime();
                    conversations.add(conversation);
                }
            }
        }
        // Set true here and set false again in onPause.
        AppState.isOnline = true;
        // Matched contacts are added below as the same objects held in
        // AppState.registeredContacts, so their lastMessage and lastTime are changed in place.
        chatUsers.clear();
        try
        {
            for(int i=0; i<conversations.size(); i++)
            {
                String number = conversations.get(i).number;
                for(int k=0; k<AppState.registeredContacts.size(); k++)
                {
                    ContactItem contactItem = AppState.registeredContacts.get(k);
                    String contactNo = contactItem.getNumber();
                    // compare only the last 12 characters of the stored number (all of a shorter one)
                    contactNo=contactNo.substring(Math.max(0,contactNo.length()-12),contactNo.length());
                    // The conversation number must equal the trimmed stored number exactly; for
                    // example, a 13-character stored number loses its first character before the
                    // compare.
                    if(contactNo.equals(number))
                    {
                        contactItem.setLastMessage(conversations.get(i).lastMessage);
                        contactItem.setLastTime(conversations.get(i).lastTime);
                        contactItem.setImage(contactItem.getImage());
                        chatUsers.add(contactItem);
                        // Set per conversation; it must be false when the inner loop ends without a
                        // break, which the else branch ensures unless registeredContacts is empty.
                        this.matchFound=true;
                        break;
                    }
                    else
                    {
                        this.matchFound=false;
                    }
                }
                // With an empty registeredContacts this still holds the previous conversation's
                // result, so a conversation can be dropped.
                if(!this.matchFound)
                {
                    // The placeholder uses the bare number as its name, with a null image and the
                    // match status "NO Match".
                    ContactItem userItem = new ContactItem();
                    userItem.setLastTime(conversations.get(i).lastTime);
                    userItem.setLastMessage(conversations.get(i).lastMessage);
                    userItem.setImage(null);
                    userItem.setMatchStatus("NO Match");
                    userItem.setName(conversations.get(i).number);
                    userItem.setNumber(conversations.get(i).number);
                    chatUsers.add(userItem);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Runs even if the contact matching above threw part way, showing whatever was added
        // before the exception.
        showChats(chatUsers,context);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Writes the static field, so every instance now sees this context.
        this.context=context;
        attached=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        // context here is the static field set in onAttach, which runs before onCreate.
        database=new MessageDatabaseHelper(context);
        created=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_chat_user, container, false);
        b_2.b(context,"YOUR_APPTRACKER_API_KEY");
        chatList=rootView.findViewById(R.id.usersList);
        noUsersText=rootView.findViewById(R.id.noUsersText);
        noChatImage=rootView.findViewById(R.id.noChatImageView);
        trackInApp();
        // The current field values are the defaults, so a missing preference keeps what was
        // already there.
        SharedPreferences preferences = getActivity().getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        userId = preferences.getString("ID",userId);
        apiKey = preferences.getString("KEY",apiKey);
        preferences = getActivity().getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        // Android 9 (API 28) and lower read "NewValue"; newer versions read "NewIPValue".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
        {
            ipAddress = preferences.getString("NewValue", "");
        }
        else
        {
            ipAddress = preferences.getString("NewIPValue", "");
        }
        preferences = getActivity().getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE);
        // Must be set before loadChats, because the conversation key is chosen by comparing the
        // sender with this number.
        SessionStrings.userMobile = preferences.getString("mobile",SessionStrings.userMobile);
        loadChats();
        // Created here but registered only in onStart, which runs after onCreateView.
        updateReceiver = new ChatUpdateReceiver(this);
        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadChats();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        AppState.isOnline = false;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Pairs with the unregister in onStop, so updates arrive only while the fragment is
        // started.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver,new IntentFilter("1"));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Uses the same receiver instance that onStart registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, broadcasts CLEARLIST on action "1". If any group ids are selected,
        // it also sends UPDATE_GROUP and then clears the selection, so that update is sent only
        // once.
        if (isVisibleToUser)
        {
            LocalBroadcastManager broadcastManager= LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent("1");
            intent.putExtra("Key","CLEARLIST");
            broadcastManager.sendBroadcast(intent);

            if(GroupListAdapter.selectedGroupIds.size()>0)
            {
                LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(context);
                Intent intent1 = new Intent("1");
                intent1.putExtra("Key","UPDATE_GROUP");
                localBroadcastManager.sendBroadcast(intent1);
                GroupListAdapter.selectedGroupIds.clear();
            }
        }
    }
}
