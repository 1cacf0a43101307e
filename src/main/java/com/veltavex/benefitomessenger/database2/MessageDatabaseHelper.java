/*
 * Keeps the messenger's local data in one SQLite database file and gives one method for each read,
 * insert, update or delete. There are six tables: a direct-chat message table, a single-user
 * message table, a contacts table, a groups table, and two group message tables that use the same
 * twenty message columns plus a read-by column. Each method gets a connection from the helper,
 * runs one statement, and copies any cursor rows into ChatRecord, ContactItem or GroupEntry
 * objects. Most methods then close the connection, and the helper opens it again on the next call.
 * Message rows are tied to a conversation only by text columns: message_from_to in direct chats,
 * message_sender and message_receiver in single-user rows, and message_group_id in group rows.
 * Callers must write those values in the same form the lookups search for.
 */
package com.veltavex.benefitomessenger.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.model.GroupEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields of its own. Every method gets its SQLiteDatabase from SQLiteOpenHelper, which
 * creates the schema the first time the file is opened and upgrades it when the version changes.
 */
public class MessageDatabaseHelper extends SQLiteOpenHelper {

    public MessageDatabaseHelper(Context context) {

        // The file name and schema version are fixed here. Raising the version number makes
        // SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade empties every table. The
        // null factory selects the default cursor type.
        super(context, "messages_db", null, 2);
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not exist yet. It runs inside
     * the helper's own transaction, so if any CREATE fails, none of the tables are left behind.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // table_message and table_message_single_user have identical column lists. The read
        // methods look columns up by name, not by position, so column order here does not matter
        // to them, but every name must match the strings used in the queries exactly.
        String CREATE_MESSAGE_TABLE = "CREATE TABLE table_message(message_id INTEGER PRIMARY KEY AUTOINCREMENT,message_sender TEXT,message_receiver TEXT,message_from_to TEXT,message_status TEXT,message_message TEXT,message_file_type TEXT,message_file_path TEXT,message_source_file_path TEXT,message_file_name TEXT,message_reply_selected TEXT,message_reply_message TEXT,message_contact_name TEXT,message_contact_number TEXT,message_latitude TEXT,message_longitude TEXT,message_message_time TEXT,message_count TEXT,message_group_id TEXT,message_download_status TEXT)";

        String CREATE_SINGLE_USER_MESSAGE_TABLE = "CREATE TABLE table_message_single_user(message_id INTEGER PRIMARY KEY AUTOINCREMENT,message_sender TEXT,message_receiver TEXT,message_from_to TEXT,message_status TEXT,message_message TEXT,message_file_type TEXT,message_file_path TEXT,message_source_file_path TEXT,message_file_name TEXT,message_reply_selected TEXT,message_reply_message TEXT,message_contact_name TEXT,message_contact_number TEXT,message_latitude TEXT,message_longitude TEXT,message_message_time TEXT,message_count TEXT,message_group_id TEXT,message_download_status TEXT)";

        // contact_num_image is declared BLOB, but insertContactNumber passes a String. A
        // BLOB-affinity column keeps values as they are given, so the image is stored as text and
        // getString reads it back unchanged.
        String CREATE_CHAT_CONTACT_NUMBERS_TABLE = "CREATE TABLE table_message_contact_no(contact_num_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_num_image BLOB,contact_num_name TEXT,contact_num_number TEXT,contact_num_match TEXT,last_message TEXT)";

        // grp_id is the row key. group_id is a separate TEXT column with no UNIQUE constraint, so
        // two rows can share one group_id, and every update or delete keyed on group_id affects
        // all of them.
        String CREATE_GROUPS_TABLE = "CREATE TABLE table_groups(grp_id INTEGER PRIMARY KEY AUTOINCREMENT,group_id TEXT,group_name TEXT,group_image TEXT,user_id TEXT,group_admin TEXT,group_member TEXT,group_member_count TEXT,group_last_message TEXT,group_last_message_time TEXT)";

        // The two group message tables repeat the twenty shared message columns and add
        // read_by_user_message at the end. Only the group insert and group read methods use that
        // extra column.
        String CREATE_GROUP_MESSAGE_TABLE = "CREATE TABLE table_group_message(message_id INTEGER PRIMARY KEY AUTOINCREMENT,message_sender TEXT,message_receiver TEXT,message_from_to TEXT,message_status TEXT,message_message TEXT,message_file_type TEXT,message_file_path TEXT,message_source_file_path TEXT,message_file_name TEXT,message_reply_selected TEXT,message_reply_message TEXT,message_contact_name TEXT,message_contact_number TEXT,message_latitude TEXT,message_longitude TEXT,message_message_time TEXT,message_count TEXT,message_group_id TEXT,message_download_status TEXT,read_by_user_message TEXT)";

        String CREATE_GROUP_SINGLE_USER_MESSAGE_TABLE = "CREATE TABLE table_message_group_single_user(message_id INTEGER PRIMARY KEY AUTOINCREMENT,message_sender TEXT,message_receiver TEXT,message_from_to TEXT,message_status TEXT,message_message TEXT,message_file_type TEXT,message_file_path TEXT,message_source_file_path TEXT,message_file_name TEXT,message_reply_selected TEXT,message_reply_message TEXT,message_contact_name TEXT,message_contact_number TEXT,message_latitude TEXT,message_longitude TEXT,message_message_time TEXT,message_count TEXT,message_group_id TEXT,message_download_status TEXT,read_by_user_message TEXT)";

        // No table refers to another, so the order of these statements does not matter. Every
        // AUTOINCREMENT table keeps its own id sequence, so the same message_id number can exist
        // in several tables for unrelated rows.
        sqLiteDatabase.execSQL(CREATE_MESSAGE_TABLE);
        sqLiteDatabase.execSQL(CREATE_SINGLE_USER_MESSAGE_TABLE);
        sqLiteDatabase.execSQL(CREATE_CHAT_CONTACT_NUMBERS_TABLE);
        sqLiteDatabase.execSQL(CREATE_GROUPS_TABLE);
        sqLiteDatabase.execSQL(CREATE_GROUP_MESSAGE_TABLE);
        sqLiteDatabase.execSQL(CREATE_GROUP_SINGLE_USER_MESSAGE_TABLE);

    }

    /**
     * Both version numbers are ignored, so any version change, for example from 1 to 2, drops all
     * six tables and loses every stored message, contact and group. IF EXISTS lets the drop
     * succeed when an older file never had one of the tables. A move to a lower version does not
     * reach this method; SQLiteOpenHelper's default onDowngrade throws instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_message");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_message_single_user");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_message_contact_no");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_groups");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_group_message");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_message_group_single_user");

        // Recreates the empty schema within the same upgrade transaction, so the file always ends
        // up with all six tables.
        onCreate(sqLiteDatabase);

    }

    /**
     * Returns every table_message row of the conversation between the two ids, whichever side sent
     * it. Because both key orders are searched, swapping senderId and receiverId gives the same
     * rows. If nothing matches, the list is empty.
     */
    public List<ChatRecord> getMessagesBetweenUsers(String senderId, String receiverId) {

        List<ChatRecord> chatRecordList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // conversations are keyed as "a_b" in either direction
        String fromToKey = senderId + "_" + receiverId;
        // For example, sender "7" and receiver "12" give the keys "7_12" and "12_7". A row is
        // found only if insertMessage was given its fromTo value in exactly this form.
        String toFromKey = receiverId + "_" + senderId;

        String WHERE_CLAUSE = "message_from_to=? or message_from_to=?";
        String[] ARGS = {fromToKey, toFromKey};
        // DISTINCT removes nothing, because message_id is in the column list and is unique in
        // every row. No ORDER BY is given, so the list follows the order in which SQLite returns
        // the rows.
        Cursor cursor = db.query(true, "table_message",
                new String[]{
                        "message_id",
                        "message_sender",
                        "message_receiver",
                        "message_from_to",
                        "message_status",
                        "message_message",
                        "message_file_type",
                        "message_file_path",
                        "message_source_file_path",
                        "message_file_name",
                        "message_reply_selected",
                        "message_reply_message",
                        "message_contact_name",
                        "message_contact_number",
                        "message_latitude",
                        "message_longitude",
                        "message_message_time",
                        "message_count",
                        "message_group_id",
                        "message_download_status"
                },
                WHERE_CLAUSE, ARGS, null, null, null, null);
        // moveToFirst returns false on an empty cursor, so the loop body never runs and an empty
        // list is returned. The do-while form is used because moveToFirst has already placed the
        // cursor on the first row.
        if (cursor.moveToFirst()) {
            do {
                ChatRecord chatRecord = new ChatRecord();
                // Each column index is looked up by name for every row. A name that is not in the
                // projection gives index -1, and the getter then throws.
                chatRecord.setMessageId(cursor.getInt(cursor.getColumnIndex("message_id")));
                chatRecord.setMessageSender(cursor.getString(cursor.getColumnIndex("message_sender")));
                chatRecord.setMessageReceiver(cursor.getString(cursor.getColumnIndex("message_receiver")));
                chatRecord.setMessageFromTo(cursor.getString(cursor.getColumnIndex("message_from_to")));
                chatRecord.setMessageStatus(cursor.getString(cursor.getColumnIndex("message_status")));
                chatRecord.setMessage(cursor.getString(cursor.getColumnIndex("message_message")));
                chatRecord.setFileType(cursor.getString(cursor.getColumnIndex("message_file_type")));
                chatRecord.setFilePath(cursor.getString(cursor.getColumnIndex("message_file_path")));
                chatRecord.setSourceFilePath(cursor.getString(cursor.getColumnIndex("message_source_file_path")));
                chatRecord.setFileName(cursor.getString(cursor.getColumnIndex("message_file_name")));
                chatRecord.setReplySelected(cursor.getString(cursor.getColumnIndex("message_reply_selected")));
                chatRecord.setReplyMessage(cursor.getString(cursor.getColumnIndex("message_reply_message")));
                // message_reply_selected was written as a Boolean, but it is read back as a String
                // here, as the comment in insertMessage describes.
                chatRecord.setContactName(cursor.getString(cursor.getColumnIndex("message_contact_name")));
                chatRecord.setContactNumber(cursor.getString(cursor.getColumnIndex("message_contact_number")));
                chatRecord.setLatitude(cursor.getString(cursor.getColumnIndex("message_latitude")));
                chatRecord.setLongitude(cursor.getString(cursor.getColumnIndex("message_longitude")));
                chatRecord.setMessageTime(cursor.getString(cursor.getColumnIndex("message_message_time")));
                chatRecord.setMessageCount(cursor.getString(cursor.getColumnIndex("message_count")));
                chatRecord.setGroupId(cursor.getString(cursor.getColumnIndex("message_group_id")));
                chatRecord.setDownloadStatus(cursor.getString(cursor.getColumnIndex("message_download_status")));
                chatRecordList.add(chatRecord);
            } while (cursor.moveToNext());
        }

        // The connection is closed only after every row has been copied into plain objects. The
        // returned list does not depend on the cursor or the connection.
        db.close();
        return chatRecordList;
    }

    /**
     * Returns every row in table_message_single_user, across all contacts. SELECT * brings back
     * every column, and the loop reads only the names it needs. An empty table gives an empty
     * list.
     */
    public List<ChatRecord> getAllSingleUserMessages() {

        List<ChatRecord> chatRecordList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM table_message_single_user";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ChatRecord chatRecord = new ChatRecord();
                chatRecord.setMessageId(cursor.getInt(cursor.getColumnIndex("message_id")));
                chatRecord.setMessageSender(cursor.getString(cursor.getColumnIndex("message_sender")));
                chatRecord.setMessageReceiver(cursor.getString(cursor.getColumnIndex("message_receiver")));
                chatRecord.setMessageFromTo(cursor.getString(cursor.getColumnIndex("message_from_to")));
                chatRecord.setMessageStatus(cursor.getString(cursor.getColumnIndex("message_status")));
                chatRecord.setMessage(cursor.getString(cursor.getColumnIndex("message_message")));
                chatRecord.setFileType(cursor.getString(cursor.getColumnIndex("message_file_type")));
                chatRecord.setFilePath(cursor.getString(cursor.getColumnIndex("message_file_path")));
                chatRecord.setSourceFilePath(cursor.getString(cursor.getColumnIndex("message_source_file_path")));
                chatRecord.setFileName(cursor.getString(cursor.getColumnIndex("message_file_name")));
                chatRecord.setReplySelected(cursor.getString(cursor.getColumnIndex("message_reply_selected")));
                chatRecord.setReplyMessage(cursor.getString(cursor.getColumnIndex("message_reply_message")));
                chatRecord.setContactName(cursor.getString(cursor.getColumnIndex("message_contact_name")));
                chatRecord.setContactNumber(cursor.getString(cursor.getColumnIndex("message_contact_number")));
                chatRecord.setLatitude(cursor.getString(cursor.getColumnIndex("message_latitude")));
                chatRecord.setLongitude(cursor.getString(cursor.getColumnIndex("message_longitude")));
                chatRecord.setMessageTime(cursor.getString(cursor.getColumnIndex("message_message_time")));
                chatRecord.setMessageCount(cursor.getString(cursor.getColumnIndex("message_count")));
                chatRecord.setGroupId(cursor.getString(cursor.getColumnIndex("message_group_id")));
                chatRecord.setDownloadStatus(cursor.getString(cursor.getColumnIndex("message_download_status")));

                chatRecordList.add(chatRecord);
            } while (cursor.moveToNext());
        }
        db.close();
        return chatRecordList;
    }

    // Returns the latest single-user row sent by or to receiverId, or null if there is none.
    public ChatRecord getLastSingleUserMessage(String senderId, String receiverId) {

        // Stays null when no row matches, and the method returns that null.
        ChatRecord chatRecord = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String WHERE_CLAUSE = "message_sender=? or message_receiver=?";
        // senderId is never bound. Both placeholders get receiverId, so for receiverId "12" the
        // query matches every row sent by 12 or sent to 12, whoever the other party is.
        String[] ARGS = {receiverId, receiverId};
        Cursor cursor = db.query(true, "table_message_single_user",
                new String[]{
                        "message_id",
                        "message_sender",
                        "message_receiver",
                        "message_from_to",
                        "message_status",
                        "message_message",
                        "message_file_type",
                        "message_file_path",
                        "message_source_file_path",
                        "message_file_name",
                        "message_reply_selected",
                        "message_reply_message",
                        "message_contact_name",
                        "message_contact_number",
                        "message_latitude",
                        "message_longitude",
                        "message_message_time",
                        "message_count",
                        "message_group_id",
                        "message_download_status"
                }, WHERE_CLAUSE, ARGS, null, null, null, null);


        // getCount is checked first because moveToLast on an empty cursor returns false, and
        // reading columns after that would throw. Since there is no ORDER BY, "last" means the
        // last row in the order SQLite returned.
        if (cursor.getCount() != 0) {
            cursor.moveToLast();
            // The twenty-argument constructor takes its values by position, so this argument order
            // must match its parameter order. Swapping two String arguments would still compile
            // and would store values in the wrong fields.
            chatRecord = new ChatRecord(
                    cursor.getInt(cursor.getColumnIndex("message_id")),
                    cursor.getString(cursor.getColumnIndex("message_sender")),
                    cursor.getString(cursor.getColumnIndex("message_receiver")),
                    cursor.getString(cursor.getColumnIndex("message_from_to")),
                    cursor.getString(cursor.getColumnIndex("message_status")),
                    cursor.getString(cursor.getColumnIndex("message_message")),
                    cursor.getString(cursor.getColumnIndex("message_file_type")),
                    cursor.getString(cursor.getColumnIndex("message_file_path")),
                    cursor.getString(cursor.getColumnIndex("message_source_file_path")),
                    cursor.getString(cursor.getColumnIndex("message_file_name")),
                    cursor.getString(cursor.getColumnIndex("message_reply_selected")),
                    cursor.getString(cursor.getColumnIndex("message_reply_message")),
                    cursor.getString(cursor.getColumnIndex("message_contact_name")),
                    cursor.getString(cursor.getColumnIndex("message_contact_number")),
                    cursor.getString(cursor.getColumnIndex("message_latitude")),
                    cursor.getString(cursor.getColumnIndex("message_longitude")),
                    cursor.getString(cursor.getColumnIndex("message_message_time")),
                    cursor.getString(cursor.getColumnIndex("message_count")),
                    cursor.getString(cursor.getColumnIndex("message_group_id")),
                    cursor.getString(cursor.getColumnIndex("message_download_status"))
            );
        }

        return chatRecord;
    }

    /**
     * Returns the last row of the whole table_message, whatever conversation it belongs to, or
     * null when the table is empty.
     */
    public ChatRecord getLastMessage() {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM table_message";
        Cursor cursor = db.rawQuery(selectQuery, null);
        ChatRecord chatRecord = null;
        // Same empty check and last-row rule as getLastSingleUserMessage, with the same positional
        // constructor.
        if (cursor.getCount() != 0) {
            cursor.moveToLast();
            chatRecord = new ChatRecord(
                    cursor.getInt(cursor.getColumnIndex("message_id")),
                    cursor.getString(cursor.getColumnIndex("message_sender")),
                    cursor.getString(cursor.getColumnIndex("message_receiver")),
                    cursor.getString(cursor.getColumnIndex("message_from_to")),
                    cursor.getString(cursor.getColumnIndex("message_status")),
                    cursor.getString(cursor.getColumnIndex("message_message")),
                    cursor.getString(cursor.getColumnIndex("message_file_type")),
                    cursor.getString(cursor.getColumnIndex("message_file_path")),
                    cursor.getString(cursor.getColumnIndex("message_source_file_path")),
                    cursor.getString(cursor.getColumnIndex("message_file_name")),
                    cursor.getString(cursor.getColumnIndex("message_reply_selected")),
                    cursor.getString(cursor.getColumnIndex("message_reply_message")),
                    cursor.getString(cursor.getColumnIndex("message_contact_name")),
                    cursor.getString(cursor.getColumnIndex("message_contact_number")),
                    cursor.getString(cursor.getColumnIndex("message_latitude")),
                    cursor.getString(cursor.getColumnIndex("message_longitude")),
                    cursor.getString(cursor.getColumnIndex("message_message_time")),
                    cursor.getString(cursor.getColumnIndex("message_count")),
                    cursor.getString(cursor.getColumnIndex("message_group_id")),
                    cursor.getString(cursor.getColumnIndex("message_download_status"))
            );
        }
        return chatRecord;
    }


    /**
     * Inserts one direct-chat row and returns its new message_id, or -1 if the insert fails.
     * fromTo must follow the "sender_receiver" pattern, such as "7_12", for
     * getMessagesBetweenUsers to find the row. A null argument is stored as NULL and read back as
     * null.
     */
    public long insertMessage(String senderId, String receiverId,
                              String fromTo, String status, String message, String fileType,
                              String filePath, String sourceFilePath, String fileName, Boolean replySelected, String replyMessage,
                              String contactName, String contactNumber, String latitude, String longitude,
                              String messageTime, String messageCount, String groupId, String downloadStatus) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Each key here must match a column name in CREATE_MESSAGE_TABLE. A misspelt key makes
        // db.insert fail and return -1.
        values.put("message_sender", senderId);
        values.put("message_receiver", receiverId);
        values.put("message_from_to", fromTo);
        values.put("message_status", status);
        values.put("message_message", message);
        values.put("message_file_type", fileType);
        values.put("message_file_path", filePath);
        values.put("message_source_file_path", sourceFilePath);
        values.put("message_file_name", fileName);
        // replySelected is a Boolean going into a TEXT column. SQLite stores it as 1 or 0, and it reads
        // back through getString as "1" or "0", not "true" or "false".
        values.put("message_reply_selected", replySelected);
        values.put("message_reply_message", replyMessage);
        values.put("message_contact_name", contactName);
        values.put("message_contact_number", contactNumber);
        values.put("message_latitude", latitude);
        values.put("message_longitude", longitude);
        values.put("message_message_time", messageTime);
        // Every field except replySelected is stored as text, including counts, coordinates and times.
        // Comparisons on them in SQL are string comparisons.
        values.put("message_count", messageCount);
        values.put("message_group_id", groupId);
        values.put("message_download_status", downloadStatus);


        // The null column hack is never needed here, because values always holds nineteen keys.
        // Closing right after the insert does not affect the returned id.
        long id = db.insert("table_message", null, values);
        db.close();

        return id;
    }

    /**
     * Inserts the same nineteen values into table_message_single_user and returns the new id, or
     * -1 on failure. The lookups, deletes and read marking on this table match message_sender and
     * message_receiver, not message_from_to, so those two columns must hold the contact's id.
     */
    public long insertSingleUserMessage(String senderId, String receiverId,
                                        String fromTo, String status, String message, String fileType,
                                        String filePath, String sourceFilePath, String fileName, Boolean replySelected, String replyMessage,
                                        String contactName, String contactNumber, String latitude, String longitude,
                                        String messageTime, String messageCount, String groupId, String downloadStatus) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("message_sender", senderId);
        values.put("message_receiver", receiverId);
        values.put("message_from_to", fromTo);
        values.put("message_status", status);
        values.put("message_message", message);
        values.put("message_file_type", fileType);
        values.put("message_file_path", filePath);
        values.put("message_source_file_path", sourceFilePath);
        values.put("message_file_name", fileName);
        values.put("message_reply_selected", replySelected);
        values.put("message_reply_message", replyMessage);
        values.put("message_contact_name", contactName);
        values.put("message_contact_number", contactNumber);
        values.put("message_latitude", latitude);
        values.put("message_longitude", longitude);
        values.put("message_message_time", messageTime);
        values.put("message_count", messageCount);
        values.put("message_group_id", groupId);
        values.put("message_download_status", downloadStatus);


        long id = db.insert("table_message_single_user", null, values);
        db.close();

        return id;
    }

    // Removes every single-user row sent by or to contactId; userId is not used.
    public void deleteSingleUserMessages(String userId, String contactId) {

        // Both placeholders get contactId, so for "12" this removes rows 12 sent and rows sent to
        // 12. The count returned by delete is ignored, and no match is not an error.
        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "message_sender = ? or message_receiver=?";
        String[] ARGS = {contactId, contactId};
        db.delete("table_message_single_user", WHERE_CLAUSE, ARGS);
        db.close();
    }

    /**
     * Deletes at most one row, because message_id is the primary key. Only the database row is
     * removed. The method does no file work, so anything at message_file_path stays on disk.
     */
    public void deleteMessage(int messageId) {

        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "message_id = ?";
        String[] ARGS = {String.valueOf(messageId)};
        db.delete("table_message", WHERE_CLAUSE, ARGS);
        db.close();

    }

    /**
     * Despite its name, this also matches the receiver column. For "12" it removes every
     * table_message row sent by 12 or sent to 12. Other tables are not touched.
     */
    public void deleteMessagesBySender(String senderId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "message_sender = ? or message_receiver=?";
        String[] ARGS = {senderId, senderId};
        db.delete("table_message", WHERE_CLAUSE, ARGS);
        db.close();

    }

    /**
     * The where clause is built by appending the int, for example "message_id=42", so it can only
     * hold a number. An id with no matching row updates nothing and raises no error.
     */
    public void updateMessageFilePath(String messagePath, int messageId) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("message_file_path", messagePath);
        // Only message_file_path changes. getMessageFilePath reads the new value back from the
        // same table.
        db.update("table_message", values, "message_id=" + messageId, null);
    }

    /**
     * Changes the status of one table_message row. Single-user rows get their status changed only
     * through markMessagesRead.
     */
    public void updateMessageStatus(String messageStatus, int messageId) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("message_status", messageStatus);
        db.update("table_message", values, "message_id=" + messageId, null);
    }

    /**
     * Marks the single-user rows that contactId sent read ("R"), so the chat list counts none of
     * them unread.
     */
    public void markMessagesRead(String contactId) {
        // Only message_sender is matched, so rows the local side sent to contactId keep their
        // status. Every matching row is set to "R", whatever its earlier status was.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message_status", "R");
        db.update("table_message_single_user", values, "message_sender = ?", new String[]{contactId});
        db.close();
    }

    /**
     * Does not check for an existing number, so calling it twice with the same number adds two
     * rows. deleteContactNumber removes all copies, and clearContactNumbers empties the table.
     */
    public void insertContactNumber(String image, String name, String number, String matchStatus, String lastMessage) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("contact_num_image", image);
        values.put("contact_num_name", name);
        values.put("contact_num_number", number);
        values.put("contact_num_match", matchStatus);
        values.put("last_message", lastMessage);

        db.insert("table_message_contact_no", null, values);
        db.close();

    }


    /**
     * Matches contact_num_match against the exact string "Match". SQLite's default text comparison
     * is case-sensitive, so a stored "match" or "Match " is left out.
     */
    public List<ContactItem> getMatchContactNumbers() {
        List<ContactItem> contactItemList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String matchStatus = "Match";
        String WHERE_CLAUSE = "contact_num_match=?";
        Cursor cursor = db.query("table_message_contact_no",
                new String[]{
                        "contact_num_id",
                        "contact_num_name",
                        "contact_num_image",
                        "contact_num_number",
                        "contact_num_match",
                        "last_message",
                },
                WHERE_CLAUSE,
                new String[]{matchStatus}, null, null, null, null);

        // The cursor is moved only by moveToFirst and moveToNext, so every row is visited once
        // even when a row's read fails.
        if (cursor.moveToFirst()) {
            do {
                ContactItem contactItem = new ContactItem();
                // The try wraps the whole row. If any getter throws, the exception is printed, the
                // row is skipped without being added, and the loop continues with the next row.
                try {
                    contactItem.setContactId(cursor.getInt(cursor.getColumnIndex("contact_num_id")));
                    contactItem.setName(cursor.getString(cursor.getColumnIndex("contact_num_name")));
                    contactItem.setImage(cursor.getString(cursor.getColumnIndex("contact_num_image")));
                    contactItem.setNumber(cursor.getString(cursor.getColumnIndex("contact_num_number")));
                    contactItem.setMatchStatus(cursor.getString(cursor.getColumnIndex("contact_num_match")));
                    contactItem.setLastMessage(cursor.getString(cursor.getColumnIndex("last_message")));
                    contactItemList.add(contactItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        db.close();
        return contactItemList;
    }

    /**
     * Same shape as getMatchContactNumbers, but the filter is the exact string "NO Match". A row
     * whose match value is neither string is returned only by getAllContactNumbers.
     */
    public List<ContactItem> getNoMatchContactNumbers() {
        List<ContactItem> contactItemList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String matchStatus = "NO Match";
        String WHERE_CLAUSE = "contact_num_match=?";
        Cursor cursor = db.query("table_message_contact_no",
                new String[]{
                        "contact_num_id",
                        "contact_num_name",
                        "contact_num_image",
                        "contact_num_number",
                        "contact_num_match",
                        "last_message",
                },
                WHERE_CLAUSE, new String[]{matchStatus}, null, null, null, null);
        // A row is added only if all six reads inside the try succeed.
        if (cursor.moveToFirst()) {
            do {
                ContactItem contactItem = new ContactItem();
                try {
                    contactItem.setContactId(cursor.getInt(cursor.getColumnIndex("contact_num_id")));
                    contactItem.setName(cursor.getString(cursor.getColumnIndex("contact_num_name")));
                    contactItem.setImage(cursor.getString(cursor.getColumnIndex("contact_num_image")));
                    contactItem.setNumber(cursor.getString(cursor.getColumnIndex("contact_num_number")));
                    contactItem.setMatchStatus(cursor.getString(cursor.getColumnIndex("contact_num_match")));
                    contactItem.setLastMessage(cursor.getString(cursor.getColumnIndex("last_message")));
                    contactItemList.add(contactItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        db.close();
        return contactItemList;
    }

    /**
     * Returns every contact row, whatever its match value. Only the name read is guarded. If it
     * fails, the name stays unset and the row is still added. A failure in any other read ends the
     * method with the exception.
     */
    public List<ContactItem> getAllContactNumbers() {
        List<ContactItem> contactItemList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM table_message_contact_no";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ContactItem contactItem = new ContactItem();
                contactItem.setContactId(cursor.getInt(cursor.getColumnIndex("contact_num_id")));
                try {
                    contactItem.setName(cursor.getString(cursor.getColumnIndex("contact_num_name")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                contactItem.setImage(cursor.getString(cursor.getColumnIndex("contact_num_image")));
                contactItem.setNumber(cursor.getString(cursor.getColumnIndex("contact_num_number")));
                contactItem.setMatchStatus(cursor.getString(cursor.getColumnIndex("contact_num_match")));
                contactItem.setLastMessage(cursor.getString(cursor.getColumnIndex("last_message")));
                contactItemList.add(contactItem);
            } while (cursor.moveToNext());
        }
        db.close();
        return contactItemList;
    }

    /**
     * A null where clause deletes every row. AUTOINCREMENT keeps the highest id it has used, so
     * later inserts do not start again at 1.
     */
    public void clearContactNumbers() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("table_message_contact_no", null, null);
        db.close();

    }

    /**
     * The number must match the stored string exactly, so "+441234" and "441234" count as
     * different numbers. Every row with the matching number is removed, duplicates included.
     */
    public void deleteContactNumber(String number) {

        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "contact_num_number = ?";
        String[] ARGS = {number};
        db.delete("table_message_contact_no", WHERE_CLAUSE, ARGS);
        db.close();
    }


    /**
     * Returns "" when no row has this id, and null when the row's column is NULL. The while loop
     * would keep the last value it reads, but message_id is unique, so at most one row comes back.
     */
    public String getMessageFilePath(int messageId) {

        String filepath = "";
        String selectQuery = "SELECT message_file_path FROM table_message WHERE message_id=" + messageId;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            filepath = cursor.getString(cursor.getColumnIndex("message_file_path"));
        }
        return filepath;
    }

    /**
     * Same pattern as getMessageFilePath, reading message_download_status instead. The local
     * variable is named filepath but holds the status. After markMessageDownloaded it returns
     * "True".
     */
    public String getMessageDownloadStatus(int messageId) {

        String filepath = "";
        String selectQuery = "SELECT message_download_status FROM table_message WHERE message_id=" + messageId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            filepath = cursor.getString(cursor.getColumnIndex("message_download_status"));
        }
        return filepath;
    }

    /**
     * Writes the literal "True", so any caller comparing the result of getMessageDownloadStatus
     * must use the same spelling and case. Only table_message is changed. Group rows, read through
     * getGroupMessageDownloadStatus, are not affected.
     */
    public void markMessageDownloaded(int messageId) {

        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        String message = "True";
        values.put("message_download_status", message);
        db.update("table_message", values, "message_id=" + messageId, null);

    }

    /**
     * Adds one group row and returns its grp_id, or -1 on failure. Since group_id is not unique, a
     * second call with the same gId adds another row, and getAllGroups then returns both.
     */
    public long insertGroup(
            String gId, String gName, String gImage,
            String gUserId, String gAdmin, String gMember,
            String gMemberCount, String gLastMessage, String gTime) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_id", gId);
        values.put("group_name", gName);
        values.put("group_image", gImage);
        values.put("user_id", gUserId);
        values.put("group_admin", gAdmin);
        values.put("group_member", gMember);
        values.put("group_member_count", gMemberCount);
        values.put("group_last_message", gLastMessage);
        values.put("group_last_message_time", gTime);


        long id = db.insert("table_groups", null, values);
        db.close();

        return id;
    }

    /**
     * Returns every row in table_groups. Only the name read is guarded, so a failure there leaves
     * the name unset and still adds the group. An empty table gives an empty list.
     */
    public List<GroupEntry> getAllGroups() {

        List<GroupEntry> groups = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM table_groups";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                GroupEntry group = new GroupEntry();
                // group_id is the caller-supplied text id, not the grp_id row key. All the group
                // update and delete methods match on this value.
                group.setGroupId(cursor.getString(cursor.getColumnIndex("group_id")));
                try {
                    group.setName(cursor.getString(cursor.getColumnIndex("group_name")));

                } catch (Exception e) {
                    e.printStackTrace();

                }
                group.setImageUrl(cursor.getString(cursor.getColumnIndex("group_image")));
                group.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                group.setGroupAdmin(cursor.getString(cursor.getColumnIndex("group_admin")));
                group.setMembers(cursor.getString(cursor.getColumnIndex("group_member")));
                group.setGroupMemberCount(cursor.getString(cursor.getColumnIndex("group_member_count")));
                group.setGroupLastMessage(cursor.getString(cursor.getColumnIndex("group_last_message")));
                group.setGroupLastMessageTime(cursor.getString(cursor.getColumnIndex("group_last_message_time")));


                groups.add(group);
            } while (cursor.moveToNext());
        }

        db.close();
        return groups;
    }

    /**
     * Removes only the table_groups rows with this group_id. The group's messages stay until
     * deleteGroupMessages and deleteGroupSingleUserMessages are called with the same id. The three
     * calls are independent and can run in any order.
     */
    public void deleteGroup(String uniqueGroupId) {

        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "group_id = ?";
        String[] ARGS = {uniqueGroupId};
        db.delete("table_groups", WHERE_CLAUSE, ARGS);
        db.close();
    }

    /**
     * Removes every table_group_message row whose message_group_id equals the given id.
     * table_groups and the single-user group table are not touched.
     */
    public void deleteGroupMessages(String uniqueGroupId) {

        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "message_group_id = ?";
        String[] ARGS = {uniqueGroupId};
        db.delete("table_group_message", WHERE_CLAUSE, ARGS);
        db.close();
    }

    /**
     * Removes only table_message_group_single_user rows for this group id, so
     * getLastGroupSingleUserMessage returns null for that group afterwards.
     */
    public void deleteGroupSingleUserMessages(String uniqueGroupId) {

        SQLiteDatabase db = this.getWritableDatabase();
        String WHERE_CLAUSE = "message_group_id = ?";
        String[] ARGS = {uniqueGroupId};
        db.delete("table_message_group_single_user", WHERE_CLAUSE, ARGS);
        db.close();
    }

    /**
     * Empties table_groups. Group message rows in both group message tables stay where they are.
     */
    public void clearGroups() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("table_groups", null, null);
        db.close();
    }

    /**
     * Takes the same nineteen values as insertMessage, plus readByUser, which is stored in
     * read_by_user_message. Returns the new message_id, or -1 on failure.
     */
    public long insertGroupMessage(String senderId, String receiverId,
                                   String fromTo, String status, String message, String fileType,
                                   String filePath, String sourceFilePath, String fileName, Boolean replySelected, String replyMessage,
                                   String contactName, String contactNumber, String latitude, String longitude,
                                   String messageTime, String messageCount, String groupId, String downloadStatus, String readByUser) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("message_sender", senderId);
        values.put("message_receiver", receiverId);
        values.put("message_from_to", fromTo);
        values.put("message_status", status);
        values.put("message_message", message);
        values.put("message_file_type", fileType);
        values.put("message_file_path", filePath);
        values.put("message_source_file_path", sourceFilePath);
        values.put("message_file_name", fileName);
        values.put("message_reply_selected", replySelected);
        values.put("message_reply_message", replyMessage);
        values.put("message_contact_name", contactName);
        values.put("message_contact_number", contactNumber);
        values.put("message_latitude", latitude);
        values.put("message_longitude", longitude);
        values.put("message_message_time", messageTime);
        values.put("message_count", messageCount);
        values.put("message_group_id", groupId);
        values.put("message_download_status", downloadStatus);
        values.put("read_by_user_message", readByUser);

        // The debug log is written before the insert on every call, including calls whose insert
        // then fails.
        Log.d("insertGroupMessage", "insertGroupMessage");
        long id = db.insert("table_group_message", null, values);
        db.close();

        return id;
    }

    /**
     * Stores the same twenty values in table_message_group_single_user.
     * getLastGroupSingleUserMessage and getAllGroupSingleUserMessages read this table, and
     * deleteGroupSingleUserMessages clears it by group id.
     */
    public long insertGroupSingleUserMessage(String senderId, String receiverId,
                                             String fromTo, String status, String message, String fileType,
                                             String filePath, String sourceFilePath, String fileName, Boolean replySelected, String replyMessage,
                                             String contactName, String contactNumber, String latitude, String longitude,
                                             String messageTime, String messageCount, String groupId, String downloadStatus, String readByUser) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("message_sender", senderId);
        values.put("message_receiver", receiverId);
        values.put("message_from_to", fromTo);
        values.put("message_status", status);
        values.put("message_message", message);
        values.put("message_file_type", fileType);
        values.put("message_file_path", filePath);
        values.put("message_source_file_path", sourceFilePath);
        values.put("message_file_name", fileName);
        values.put("message_reply_selected", replySelected);
        values.put("message_reply_message", replyMessage);
        values.put("message_contact_name", contactName);
        values.put("message_contact_number", contactNumber);
        values.put("message_latitude", latitude);
        values.put("message_longitude", longitude);
        values.put("message_message_time", messageTime);
        values.put("message_count", messageCount);
        values.put("message_group_id", groupId);
        values.put("message_download_status", downloadStatus);
        values.put("read_by_user_message", readByUser);


        long id = db.insert("table_message_group_single_user", null, values);
        db.close();

        return id;
    }

    /**
     * group_member is replaced with members, not added to, and the count is stored as its decimal
     * string. For 5 that is "5".
     */
    public void updateGroupMemberCount(String groupId, String members, int groupCount) {

        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_member", members);
        values.put("group_member_count", String.valueOf(groupCount));
        // Every row with this group_id is updated. members and groupCount are written exactly as
        // given, and neither is worked out from the other, so the caller must keep them
        // consistent.
        db.update("table_groups", values, "group_id=?", new String[]{groupId});
    }

    /**
     * Takes the image first and the id second, while updateGroupAdmin takes the id first. Both
     * parameters are Strings, so passing them in the wrong order compiles and quietly writes to
     * the wrong field or matches no group.
     */
    public void updateGroupImage(String groupImage, String groupId) {

        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_image", groupImage);
        db.update("table_groups", values, "group_id=?", new String[]{groupId});
    }

    /**
     * Replaces group_admin with the single userId given. Any earlier value in the column is
     * overwritten, not added to.
     */
    public void updateGroupAdmin(String groupId, String userId) {

        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_admin", userId);
        db.update("table_groups", values, "group_id=?", new String[]{groupId});

    }

    /**
     * Takes the name first and the id second, like updateGroupImage. An unknown groupId updates
     * zero rows without error.
     */
    public void updateGroupName(String groupName, String groupId) {

        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_name", groupName);
        db.update("table_groups", values, "group_id=?", new String[]{groupId});

    }

    /**
     * Returns every table_group_message row whose message_group_id equals groupId, including
     * read_by_user_message, in the order SQLite returns them. An unknown id gives an empty list.
     */
    public List<ChatRecord> getGroupMessages(String groupId) {

        List<ChatRecord> chatRecordList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        String WHERE_CLAUSE = "message_group_id=?";
        String[] ARGS = {groupId};
        Cursor cursor = db.query(true, "table_group_message",
                new String[]{
                        "message_id",
                        "message_sender",
                        "message_receiver",
                        "message_from_to",
                        "message_status",
                        "message_message",
                        "message_file_type",
                        "message_file_path",
                        "message_source_file_path",
                        "message_file_name",
                        "message_reply_selected",
                        "message_reply_message",
                        "message_contact_name",
                        "message_contact_number",
                        "message_latitude",
                        "message_longitude",
                        "message_message_time",
                        "message_count",
                        "message_group_id",
                        "message_download_status",
                        "read_by_user_message"

                }, WHERE_CLAUSE, ARGS, null, null, null, null);

        // Same copy loop as getMessagesBetweenUsers, plus one more read for the read-by column
        // that only the group tables have.
        if (cursor.moveToFirst()) {
            do {
                ChatRecord chatRecord = new ChatRecord();
                chatRecord.setMessageId(cursor.getInt(cursor.getColumnIndex("message_id")));
                chatRecord.setMessageSender(cursor.getString(cursor.getColumnIndex("message_sender")));
                chatRecord.setMessageReceiver(cursor.getString(cursor.getColumnIndex("message_receiver")));
                chatRecord.setMessageFromTo(cursor.getString(cursor.getColumnIndex("message_from_to")));
                chatRecord.setMessageStatus(cursor.getString(cursor.getColumnIndex("message_status")));
                chatRecord.setMessage(cursor.getString(cursor.getColumnIndex("message_message")));
                chatRecord.setFileType(cursor.getString(cursor.getColumnIndex("message_file_type")));
                chatRecord.setFilePath(cursor.getString(cursor.getColumnIndex("message_file_path")));
                chatRecord.setSourceFilePath(cursor.getString(cursor.getColumnIndex("message_source_file_path")));
                chatRecord.setFileName(cursor.getString(cursor.getColumnIndex("message_file_name")));
                chatRecord.setReplySelected(cursor.getString(cursor.getColumnIndex("message_reply_selected")));
                chatRecord.setReplyMessage(cursor.getString(cursor.getColumnIndex("message_reply_message")));
                chatRecord.setContactName(cursor.getString(cursor.getColumnIndex("message_contact_name")));
                chatRecord.setContactNumber(cursor.getString(cursor.getColumnIndex("message_contact_number")));
                chatRecord.setLatitude(cursor.getString(cursor.getColumnIndex("message_latitude")));
                chatRecord.setLongitude(cursor.getString(cursor.getColumnIndex("message_longitude")));
                chatRecord.setMessageTime(cursor.getString(cursor.getColumnIndex("message_message_time")));
                chatRecord.setMessageCount(cursor.getString(cursor.getColumnIndex("message_count")));
                chatRecord.setGroupId(cursor.getString(cursor.getColumnIndex("message_group_id")));
                chatRecord.setDownloadStatus(cursor.getString(cursor.getColumnIndex("message_download_status")));
                chatRecord.setReadByUser(cursor.getString(cursor.getColumnIndex("read_by_user_message")));
                chatRecordList.add(chatRecord);
            } while (cursor.moveToNext());
        }

        db.close();
        return chatRecordList;
    }

    /**
     * Reads from table_group_message, which has its own id sequence. An id taken from
     * table_message can point to an unrelated row here. Returns "" when no row has the id, and
     * null when the column is NULL.
     */
    public String getGroupMessageDownloadStatus(int messageId) {

        String filepath = "";
        String selectQuery = "SELECT message_download_status FROM table_group_message WHERE message_id=" + messageId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            filepath = cursor.getString(cursor.getColumnIndex("message_download_status"));
        }
        return filepath;
    }

    /**
     * Returns every row in table_message_group_single_user for all groups. No where clause is
     * given, and DISTINCT removes nothing because message_id is unique.
     */
    public List<ChatRecord> getAllGroupSingleUserMessages() {

        List<ChatRecord> chatRecordList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(true, "table_message_group_single_user",
                new String[]{
                        "message_id",
                        "message_sender",
                        "message_receiver",
                        "message_from_to",
                        "message_status",
                        "message_message",
                        "message_file_type",
                        "message_file_path",
                        "message_source_file_path",
                        "message_file_name",
                        "message_reply_selected",
                        "message_reply_message",
                        "message_contact_name",
                        "message_contact_number",
                        "message_latitude",
                        "message_longitude",
                        "message_message_time",
                        "message_count",
                        "message_group_id",
                        "message_download_status",
                        "read_by_user_message"

                }, null, null, null, null, null, null);

        // Every row is copied with its read-by value. An empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                ChatRecord chatRecord = new ChatRecord();
                chatRecord.setMessageId(cursor.getInt(cursor.getColumnIndex("message_id")));
                chatRecord.setMessageSender(cursor.getString(cursor.getColumnIndex("message_sender")));
                chatRecord.setMessageReceiver(cursor.getString(cursor.getColumnIndex("message_receiver")));
                chatRecord.setMessageFromTo(cursor.getString(cursor.getColumnIndex("message_from_to")));
                chatRecord.setMessageStatus(cursor.getString(cursor.getColumnIndex("message_status")));
                chatRecord.setMessage(cursor.getString(cursor.getColumnIndex("message_message")));
                chatRecord.setFileType(cursor.getString(cursor.getColumnIndex("message_file_type")));
                chatRecord.setFilePath(cursor.getString(cursor.getColumnIndex("message_file_path")));
                chatRecord.setSourceFilePath(cursor.getString(cursor.getColumnIndex("message_source_file_path")));
                chatRecord.setFileName(cursor.getString(cursor.getColumnIndex("message_file_name")));
                chatRecord.setReplySelected(cursor.getString(cursor.getColumnIndex("message_reply_selected")));
                chatRecord.setReplyMessage(cursor.getString(cursor.getColumnIndex("message_reply_message")));
                chatRecord.setContactName(cursor.getString(cursor.getColumnIndex("message_contact_name")));
                chatRecord.setContactNumber(cursor.getString(cursor.getColumnIndex("message_contact_number")));
                chatRecord.setLatitude(cursor.getString(cursor.getColumnIndex("message_latitude")));
                chatRecord.setLongitude(cursor.getString(cursor.getColumnIndex("message_longitude")));
                chatRecord.setMessageTime(cursor.getString(cursor.getColumnIndex("message_message_time")));
                chatRecord.setMessageCount(cursor.getString(cursor.getColumnIndex("message_count")));
                chatRecord.setGroupId(cursor.getString(cursor.getColumnIndex("message_group_id")));
                chatRecord.setDownloadStatus(cursor.getString(cursor.getColumnIndex("message_download_status")));
                chatRecord.setReadByUser(cursor.getString(cursor.getColumnIndex("read_by_user_message")));
                chatRecordList.add(chatRecord);
            } while (cursor.moveToNext());
        }

        db.close();
        return chatRecordList;
    }

    /**
     * Returns the last row stored for groupId in table_message_group_single_user, or null when
     * there is none.
     */
    public ChatRecord getLastGroupSingleUserMessage(String groupId) {

        ChatRecord chatRecord = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String WHERE_CLAUSE = "message_group_id=?";
        String[] ARGS = {groupId};
        // read_by_user_message is left out of this column list, so only the twenty shared columns
        // are read. That matches the twenty-argument constructor used below.
        Cursor cursor = db.query(true, "table_message_group_single_user",
                new String[]{
                        "message_id",
                        "message_sender",
                        "message_receiver",
                        "message_from_to",
                        "message_status",
                        "message_message",
                        "message_file_type",
                        "message_file_path",
                        "message_source_file_path",
                        "message_file_name",
                        "message_reply_selected",
                        "message_reply_message",
                        "message_contact_name",
                        "message_contact_number",
                        "message_latitude",
                        "message_longitude",
                        "message_message_time",
                        "message_count",
                        "message_group_id",
                        "message_download_status"
                }, WHERE_CLAUSE, ARGS, null, null, null, null);


        // As in getLastSingleUserMessage, the count is checked before moveToLast, and "last"
        // follows the order SQLite returned, because there is no ORDER BY.
        if (cursor.getCount() != 0) {
            cursor.moveToLast();
            chatRecord = new ChatRecord(
                    cursor.getInt(cursor.getColumnIndex("message_id")),
                    cursor.getString(cursor.getColumnIndex("message_sender")),
                    cursor.getString(cursor.getColumnIndex("message_receiver")),
                    cursor.getString(cursor.getColumnIndex("message_from_to")),
                    cursor.getString(cursor.getColumnIndex("message_status")),
                    cursor.getString(cursor.getColumnIndex("message_message")),
                    cursor.getString(cursor.getColumnIndex("message_file_type")),
                    cursor.getString(cursor.getColumnIndex("message_file_path")),
                    cursor.getString(cursor.getColumnIndex("message_source_file_path")),
                    cursor.getString(cursor.getColumnIndex("message_file_name")),
                    cursor.getString(cursor.getColumnIndex("message_reply_selected")),
                    cursor.getString(cursor.getColumnIndex("message_reply_message")),
                    cursor.getString(cursor.getColumnIndex("message_contact_name")),
                    cursor.getString(cursor.getColumnIndex("message_contact_number")),
                    cursor.getString(cursor.getColumnIndex("message_latitude")),
                    cursor.getString(cursor.getColumnIndex("message_longitude")),
                    cursor.getString(cursor.getColumnIndex("message_message_time")),
                    cursor.getString(cursor.getColumnIndex("message_count")),
                    cursor.getString(cursor.getColumnIndex("message_group_id")),
                    cursor.getString(cursor.getColumnIndex("message_download_status"))
            );
        }

        return chatRecord;
    }
}
