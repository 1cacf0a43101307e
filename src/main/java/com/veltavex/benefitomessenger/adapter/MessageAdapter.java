/*
 * RecyclerView adapter for one chat screen over a list of ChatListItem. Each item's view type
 * picks the row: 0 gives a date header and 1 gives a message row built from the sent-message
 * layout. Message rows go through bindMessage. It sets alignment and background by comparing the
 * sender with SessionStrings.userMobile, toggles child views by message type, and resolves the
 * sender's name from AppState.registeredContacts. It also attaches the click and long-click
 * listeners. A long press can lead to createDeleteDialog and deleteMessage, which remove the row
 * from both the database and the shared list. WallpaperDownloadTask saves a remote image under
 * mediaFolder on external storage.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.MessageUtils;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.model.ChatMessage;
import com.veltavex.benefitomessenger.model.ChatMessageRow;
import com.veltavex.benefitomessenger.model.DateHeaderItem;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.base.ChatListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Handler handler = new Handler();
    /**
     * Written by the contact lookup in bindMessage and read later in the same call, to choose
     * between the contact's name and the raw sender id.
     */
    private Boolean nameFound = false;
    Context context;
    String userName = "";
    /**
     * Path relative to the external storage root; WallpaperDownloadTask creates it on demand
     * before saving.
     */
    String mediaFolder = "VeltaVex/Media";
    /**
     * Held by reference, so rows removed by deleteMessage also disappear from the caller's list,
     * and getItemCount reads its live size.
     */
    private List<ChatListItem> messages;
    private int chatType;
    /**
     * Created lazily on the first message bind and then reused for every later row.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Used by deleteMessage to remove a message by its id.
     */
    MessageDatabaseHelper messageDb;

    /**
     * Keeps the caller's list rather than a copy, and opens the message database helper once for
     * the adapter's lifetime.
     */
    public MessageAdapter(Context context, int chatType, List<ChatListItem> messages, String chatName) {
        this.context = context;
        this.chatType = chatType;
        this.messages = messages;
        this.userName = chatName;
        messageDb = new MessageDatabaseHelper(context);
    }

    /**
     * Builds the confirmation dialog but does not show it, so the caller must call show(). The
     * positive button hands the row to DeleteMessageConfirmListener.
     */
    final AlertDialog createDeleteDialog(final ChatMessageRow messageRow) {
        return new AlertDialog.Builder(context)

                .setTitle("Delete")
                .setMessage("Do you want to Delete this message")
                .setPositiveButton("Yes", new DeleteMessageConfirmListener(this, messageRow))
                .setNegativeButton("", new DismissDialogListener(this))
                .create();

    }

    /**
     * Binds one message row into a recycled holder. Because holders are reused, each branch sets
     * visibility for the views it depends on. The whole body sits in a catch-all, so any exception
     * is printed and the row is left partly bound rather than crashing the list.
     */
    private void bindMessage(final ChatMessageRow messageRow, final SentMessageViewHolder holder, final int position) {
        try {
            TextView contactName, textMessage, replyText, messageTime, viewButton, senderName;
            RelativeLayout contactLayout;
            ImageView imageMessage, transparentImage, downloadImage, statusImage;
            ChatMessage message = messageRow.getMessage();
            String messageType = "";
            LinearLayout sentLayout;

            sentLayout = holder.sentLayout;
            senderName = holder.senderName;
            textMessage = holder.textMessage;
            replyText = holder.replyText;
            messageTime = holder.messageTime;
            imageMessage = holder.imageMessage;
            statusImage = holder.statusImage;
            contactLayout = holder.contactLayout;
            contactName = holder.contactName;
            viewButton = holder.viewButton;
            downloadImage = holder.downloadImage;
            transparentImage = holder.transparentImage;

            // Loaded from a raw resource only once; the null check keeps later binds from creating
            // another player.
            if (mediaPlayer == null) mediaPlayer = MediaPlayer.create(context, R.raw.bezubaan);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // equals is called on the session number, so the row counts as the user's own only
            // when it matches senderId exactly. Own rows are right-aligned with the sent
            // background and a visible status icon. Other rows are left-aligned with the status
            // icon removed from layout.
            if (SessionStrings.userMobile.equals(message.senderId)) {
                params.gravity = Gravity.RIGHT;
                sentLayout.setLayoutParams(params);
                sentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.sent_message_layout_background));
                statusImage.setVisibility(View.VISIBLE);
                if (message.status.equals("")) {
                    statusImage.setImageResource(R.drawable.ic_sent_mark);
                } else if (message.status.equals("")) {
                    statusImage.setImageResource(R.drawable.ic_delivered_mark);
                } else if (message.status.equals("")) {
                    statusImage.setImageResource(R.drawable.ic_read_mark);
                }
            } else {
                params.gravity = Gravity.LEFT;
                sentLayout.setLayoutParams(params);
                sentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.read_message_layout_background));
                statusImage.setVisibility(View.GONE);
            }
            // Both the plain and "group_" variant of each type take the same path, and a contact
            // hides the text view so only the contact layout shows.
            if (message.type.equals("text") || message.type.equals("group_text")) {
                textMessage.setVisibility(View.VISIBLE);
                imageMessage.setVisibility(View.GONE);
                downloadImage.setVisibility(View.GONE);
                transparentImage.setVisibility(View.GONE);
                contactLayout.setVisibility(View.GONE);
            } else if (message.type.equals("location") || message.type.equals("group_location")) {
                imageMessage.setVisibility(View.VISIBLE);
                imageMessage.setImageResource(R.drawable.map);
                downloadImage.setVisibility(View.GONE);
                transparentImage.setVisibility(View.GONE);
                contactLayout.setVisibility(View.GONE);
            } else if (message.type.equals("contact") || message.type.equals("group_contact")) {
                contactLayout.setVisibility(View.VISIBLE);
                textMessage.setVisibility(View.GONE);
                imageMessage.setVisibility(View.GONE);
                downloadImage.setVisibility(View.GONE);
                transparentImage.setVisibility(View.GONE);
            } else if (message.type.equals("image") || message.type.equals("jpg") || message.type.equals("group_image")) {
                contactLayout.setVisibility(View.GONE);
                textMessage.setVisibility(View.GONE);
                if (message.senderId.equals(SessionStrings.userMobile)) {
                    imageMessage.setVisibility(View.VISIBLE);
                    downloadImage.setVisibility(View.GONE);
                    transparentImage.setVisibility(View.GONE);
                } else {
                    if (message.downloaded.equals("True")) {
                        imageMessage.setVisibility(View.VISIBLE);
                        downloadImage.setVisibility(View.GONE);
                        transparentImage.setVisibility(View.GONE);
                    } else {
                        imageMessage.setVisibility(View.GONE);
                        downloadImage.setVisibility(View.VISIBLE);
                        transparentImage.setVisibility(View.VISIBLE);
                    }

                }


            }
            String senderId = message.senderId;
            String messageText = message.text;
            String contactNumber = message.contactNumber;
            String replyId = message.replyId;
            String senderDisplayName = "";
            // Linear scan of registered contacts by number that stops at the first match. For
            // contacts [111, 222] and sender 222, step 0 sets nameFound false and step 1 sets it
            // true, taking that contact's name.
            if (!senderId.equals(SessionStrings.userMobile)) {
                for (int i = 0; i < AppState.registeredContacts.size(); i++) {
                    if (senderId.equals(AppState.registeredContacts.get(i).getNumber())) {
                        nameFound = true;
                        senderDisplayName = AppState.registeredContacts.get(i).getName();
                        break;
                    } else {
                        nameFound = false;
                    }
                }
            } else {
                senderDisplayName = "You";
            }
            // The sender label appears only for someone else's message whose replyId is non-empty.
            // It shows the contact name when one was found, and the raw sender id otherwise.
            if (replyId.equals("") || message.senderId.equals(SessionStrings.userMobile)) {
                senderName.setVisibility(View.GONE);
            } else {
                senderName.setVisibility(View.VISIBLE);
                if (nameFound) {
                    senderName.setText(senderDisplayName);
                } else {
                    senderName.setText(senderId);
                }
            }
            // Set for every type; for non-text rows the view is hidden, so the text stays
            // invisible.
            textMessage.setText(messageText);
            String timestamp = message.timestamp;
            // If parsing throws, the time view is not updated and keeps whatever text the recycled
            // holder showed before.
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("");
                Date date = (formatter.parse(timestamp));
                SimpleDateFormat displayFormatter = new SimpleDateFormat("");
                displayFormatter.setLenient(false);
                String newFormat = displayFormatter.format(date);
                messageTime.setText(newFormat);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            messageType = message.type;
            // Check if message is a reply
            if(message.replyFlag.equals("1") ) {
                replyText.setVisibility(View.VISIBLE);
                replyText.setText(message.replyMessage);

            } else {
                replyText.setVisibility(View.GONE);
            }
            // **** Message Type: Contact ****//
            if (messageType.equals("contact") || messageType.equals("group_contact")) {
                // A contact row shows the shared contact's number in the name field.
                contactName.setText(contactNumber);
            } else if (messageType.equals("image") || messageType.equals("jpg") || messageType.equals("group_image")) {
                if (message.senderId.equals(SessionStrings.userMobile)) {
                    // The user's own images are decoded straight from filePath. Received ones go
                    // through showLocalImage only once marked downloaded.
                    imageMessage.setImageBitmap(BitmapFactory.decodeFile(message.filePath));
                } else {
                    if (message.downloaded.equals("True")) {
                        showLocalImage(message.filePath, imageMessage);
                    }

                }
            }

            // Listeners are replaced on every bind so each one captures the message currently in
            // this holder. The long-click listener also captures the position at bind time.
            imageMessage.setOnClickListener(new AttachmentClickListener(this, message));

            transparentImage.setOnClickListener(new DocumentClickListener(this, message, imageMessage, downloadImage, transparentImage));

            sentLayout.setOnLongClickListener(new MessageLongClickListener(this, position, messageRow));

            viewButton.setOnClickListener(new AttachmentOpenListener(this, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes and shows the file only if it exists; a missing file leaves the view with its
     * previous bitmap.
     */
    private void showLocalImage(String path, ImageView imageView) {
        File imgFile = new File(path);
        if (imgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        }
    }


    /**
     * Background download and save of one image. onPreExecute shows a blocking progress dialog on
     * the UI thread, and doInBackground fetches, decodes and writes the file. onPostExecute then
     * shows the bitmap or a message. The bitmap field carries the result between threads, because
     * the returned string is always null.
     */
    class WallpaperDownloadTask extends AsyncTask<String, String, String> {

        private Context context;
        private ProgressDialog progressDialog;
        ImageView imageView;
        URL imageUrl;
        Bitmap bitmap = null;

        public WallpaperDownloadTask(Context context, ImageView imageView) {
            this.context = context;
            this.imageView = imageView;
        }

        @Override
        protected String doInBackground(String... urls) {
            InputStream input = null;
            try {
                // Only the first URL is used; any further arguments are ignored.
                imageUrl = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) imageUrl
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving memory at
                // the cost of the alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // If opening or reading the connection throws, bitmap stays null and the save step
                // below fails inside its own catch, so nothing is written.
                bitmap = BitmapFactory.decodeStream(input, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream out = null;
            try {
                String urlPath = imageUrl.getPath();
                // The file name is the last URL path segment, for example "/media/cat.png" gives
                // "cat.png".
                String wallPaperName = urlPath.substring(urlPath.lastIndexOf('/') + 1);
                Environment.getExternalStorageDirectory();
                File dir = new File(Environment.getExternalStorageDirectory() + File.separator, mediaFolder);

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir,
                        wallPaperName);
                out = new java.io.FileOutputStream(file);
                // Always re-encoded as JPEG at quality 75, whatever the source format or file
                // extension.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                out.flush();
                out.close();

                // Asks the media scanner to index the new file so gallery apps can list it.
                MediaScannerConnection.scanFile(context,
                        new String[]{file.getPath()},
                        new String[]{"image/*"}, null);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the network stream whether or not the save succeeded, ignoring any close
                // failure.
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception ex) {
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null bitmap means the download or decode failed; the dialog opened in onPreExecute
            // is dismissed and no image is set.
            if (bitmap == null) {
                Toast.makeText(context, "Image still loading...",
                        Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                imageView.setImageBitmap(bitmap);
                Toast.makeText(context, "Wallpaper Successfully Saved",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work; the dialog cannot be cancelled, so
            // the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    /**
     * Deletes by the message's database id, then removes the same row object from the shared list.
     * notifyDataSetChanged rebinds every visible row, because the removed position is not reported
     * on its own.
     */
    final void deleteMessage(ChatMessageRow messageRow) {
        Toast.makeText(context, "Message has been deleted successfully", Toast.LENGTH_SHORT).show();
        int msgId = messageRow.getMessage().id;
        messageDb.deleteMessage(msgId);
        messages.remove(messageRow);
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 or 1: onCreateViewHolder builds a holder only for those two values and
        // returns null for any other.
        return messages.get(position).getViewType();
    }

    // View type 0 is a date header, 1 is a message
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                final ChatListItem dateItem = messages.get(position);
                DateHeaderItem dateHeaderItem = (DateHeaderItem) messages.get(position);
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                // The header date and the current date are both turned into strings. Only an exact
                // string match shows "Today"; otherwise the formatted header date is shown.
                String time = MessageUtils.formatDate(dateHeaderItem.getDate(), "", "");

                Date date = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("");
                String dateStr = formatter.format(date);

                int outcome = dateStr.compareTo(time);
                if (outcome == 0) {
                    dateViewHolder.dateText.setText("Today");
                } else {
                    dateViewHolder.dateText.setText(time);
                }
                break;
            case 1:
                // The cast relies on every view-type-1 item being a ChatMessageRow.
                final ChatMessageRow message = (ChatMessageRow) messages.get(position);
                bindMessage(message, (SentMessageViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View v;
        switch(viewType) {
            case 0:
                v = inflater.inflate(R.layout.message_date_view, container, false);
                viewHolder = new DateViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.sent_message_layout, container, false);
                viewHolder = new SentMessageViewHolder(v);
                break;
        }

        return viewHolder;
    }


    class DateViewHolder extends RecyclerView.ViewHolder {
        protected TextView dateText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_date);
        }
    }

    /**
     * Used for both sent and received messages. It looks up every child view once when the row is
     * inflated, so binds reuse the references instead of calling findViewById.
     */
    class SentMessageViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout sentLayout, audioLayout;
        TextView senderName, textMessage, messageTime, replyText, contactName, viewButton;
        RelativeLayout contactLayout;
        ImageView statusImage, imageMessage, transparentImage, downloadImage, playButton, contactImage;
        SeekBar seekBar;
        ImageView fileImage, fileTransparent, fileDownload;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            sentLayout = itemView.findViewById(R.id.sent_msg_layout);
            senderName = itemView.findViewById(R.id.sender_name);
            textMessage = itemView.findViewById(R.id.text_message);
            messageTime = itemView.findViewById(R.id.message_time);
            replyText = itemView.findViewById(R.id.txt_message_to_reply);
            imageMessage = itemView.findViewById(R.id.image_message);
            audioLayout = itemView.findViewById(R.id.audio_layout);
            playButton = itemView.findViewById(R.id.ButtonPlayStop);
            seekBar = itemView.findViewById(R.id.SeekBar01);
            statusImage = itemView.findViewById(R.id.message_status);
            transparentImage = itemView.findViewById(R.id.image_trasperent);
            downloadImage = itemView.findViewById(R.id.image_download);
            contactLayout = itemView.findViewById(R.id.contact_layout);
            contactName = itemView.findViewById(R.id.contact_name);
            viewButton = itemView.findViewById(R.id.view);
            contactImage = itemView.findViewById(R.id.ivContactImage);
            fileImage = itemView.findViewById(R.id.file_image);
            fileTransparent = itemView.findViewById(R.id.image_file_trasperent);
            fileDownload = itemView.findViewById(R.id.image_file_download);
        }
    }

}
