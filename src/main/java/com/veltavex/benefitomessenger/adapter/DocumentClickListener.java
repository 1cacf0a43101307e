/*
 * Handles clicks on file, image and location bubbles. Location types defer to
 * ShowDocumentLocationRunnable after one second. For .doc, .docx and .pdf types, the path stored
 * in messageDb is opened once the download status reads True. For image types, the click either
 * starts a WallpaperDownloadTask and records the target file in messageDb, or, once downloaded,
 * opens filePath in a viewer chosen by extension. The three ImageViews passed in are the row's
 * status icons, switched when a download starts. Types matching none of these branches do nothing.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.veltavex.benefitomessenger.model.ChatMessage;

import java.io.File;
import java.io.IOException;

class DocumentClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ChatMessage message;
    /**
     * The row's status icons. After an image download starts, the download and progress icons hide
     * and this one shows; doneIcon is also handed to the download task.
     */
    final ImageView doneIcon;
    final ImageView downloadIcon;
    final ImageView progressIcon;

    /**
     * Joins name onto base and returns the result only if its canonical path lies under base's
     * canonical path plus a separator. Example: base /sdcard/M with name a.jpg gives
     * /sdcard/M/a.jpg, which is accepted. Name ../b.jpg resolves to /sdcard/b.jpg, which lacks the
     * /sdcard/M/ prefix, so null is returned. A null name, or an IOException while canonicalising,
     * also returns null.
     */
    private static File resolveInside(File base, String name) {
        if (name == null) {
            return null;
        }
        File candidate = new File(base, name);
        try {
            // Appending the separator stops a sibling such as /sdcard/M2 from passing a prefix
            // check against /sdcard/M.
            String basePath = base.getCanonicalPath() + File.separator;
            if (candidate.getCanonicalPath().startsWith(basePath)) {
                return candidate;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    DocumentClickListener(MessageAdapter adapter, ChatMessage message, ImageView doneIcon, ImageView downloadIcon, ImageView progressIcon) {
        this.adapter = adapter;
        this.message = message;
        this.doneIcon = doneIcon;
        this.downloadIcon = downloadIcon;
        this.progressIcon = progressIcon;
    }

    @Override
    public void onClick(View v) {
        String isDownloaded;
        Uri docLoc;
        // Every type other than image and group_image is handled inside this block and returns.
        // Only those two image types reach the download-or-open logic below.
        if (!(message.type.equals("image") || message.type.equals("group_image"))) {
            if (message.type.equals("location") || message.type.equals("group_location")) {
                new Handler().postDelayed(new ShowDocumentLocationRunnable(this), 1000);
                return;
            } else if (message.type.equals(".docx") || message.type.equals(".doc") || message.type.equals(".pdf")) {
                String fileName = message.fileName;
                isDownloaded = adapter.messageDb.getMessageDownloadStatus(message.id);
                // Any status other than the exact string True leaves the document unopened. The
                // RChat folder on external storage is created if absent, and the method returns.
                if (!isDownloaded.equals("True")) {
                    File newDir = new File(Environment.getExternalStorageDirectory(), "RChat");
                    if (!newDir.exists()) {
                        newDir.mkdirs();
                    }
                    new File(newDir, fileName);
                    return;
                }
                // The path comes from messageDb for this message id, not from a field of the
                // message.
                String downloadedPath = adapter.messageDb.getMessageFilePath(message.id);
                try {
                    docLoc = Uri.parse(downloadedPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (docLoc.toString().contains(".doc") || docLoc.toString().contains(".docx")) {
                        intent.setDataAndType(docLoc, "application/msword");
                    } else if (docLoc.toString().contains(".pdf")) {
                        intent.setDataAndType(docLoc, "application/pdf");
                    } else if (docLoc.toString().contains(".ppt") || docLoc.toString().contains(".pptx")) {
                        intent.setDataAndType(docLoc, "application/vnd.ms-powerpoint");
                    } else if (docLoc.toString().contains(".xls") || docLoc.toString().contains(".xlsx")) {
                        intent.setDataAndType(docLoc, "application/vnd.ms-excel");
                    } else if (docLoc.toString().contains(".zip") || docLoc.toString().contains(".rar")) {
                        intent.setDataAndType(docLoc, "application/x-wav");
                    } else if (docLoc.toString().contains(".rtf")) {
                        intent.setDataAndType(docLoc, "application/rtf");
                    } else if (docLoc.toString().contains(".wav") || docLoc.toString().contains(".mp3")) {
                        intent.setDataAndType(docLoc, "audio/x-wav");
                    } else if (docLoc.toString().contains(".gif")) {
                        intent.setDataAndType(docLoc, "image/gif");
                    } else if (docLoc.toString().contains(".jpg") || docLoc.toString().contains(".jpeg") || docLoc.toString().contains(".png")) {
                        intent.setDataAndType(docLoc, "image/jpeg");
                    } else if (docLoc.toString().contains(".txt")) {
                        intent.setDataAndType(docLoc, "text/plain");
                    } else if (docLoc.toString().contains(".3gp") || docLoc.toString().contains(".mpg") || docLoc.toString().contains(".mpeg") || docLoc.toString().contains(".mpe") || docLoc.toString().contains(".mp4") || docLoc.toString().contains(".avi")) {
                        intent.setDataAndType(docLoc, "video/*");
                    } else {
                        intent.setDataAndType(docLoc, "*/*");
                    }
                    // NEW_TASK lets the viewer start from a context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                    // Parse or launch failures, such as no app for the chosen type, are printed
                    // and the click ends.
                    e.printStackTrace();
                }
            }
            return;
        }
        String filePath = message.filePath;
        // When the adapter's userName equals GroupFragment, the group download-status lookup is
        // used; any other value uses the one-to-one lookup.
        if (adapter.userName.equals("GroupFragment")) {
            isDownloaded = adapter.messageDb.getGroupMessageDownloadStatus(message.id);
        } else {
            isDownloaded = adapter.messageDb.getMessageDownloadStatus(message.id);
        }
        if (!isDownloaded.equals("True")) {

            String imageUrl = message.filePath;
            // The target folder is adapter.mediaFolder under external storage, created if missing
            // before the path check.
            final File dir = new File(Environment.getExternalStorageDirectory() + File.separator, adapter.mediaFolder);

            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = message.fileName;
            // message.fileName must resolve inside that folder. A null or escaping name ends the
            // click with nothing downloaded, recorded or changed on screen.
            final File file = resolveInside(dir, name);
            if (file == null) {
                return;
            }
            // The task is started with the remote URL. In the same call the message is marked
            // downloaded, its stored path is set to the resolved local file, and the icons switch
            // to done.
            adapter.new WallpaperDownloadTask(adapter.context, doneIcon).execute(imageUrl);
            adapter.messageDb.markMessageDownloaded(message.id);
            adapter.messageDb.updateMessageFilePath(file.toString(), message.id);
            downloadIcon.setVisibility(View.GONE);
            progressIcon.setVisibility(View.GONE);
            doneIcon.setVisibility(View.VISIBLE);
        }else {
            try {
                // Downloaded images open from message.filePath, read at the top of this method,
                // not from the path stored in messageDb. The same extension table as the document
                // branch picks the MIME type.
                docLoc = Uri.parse(filePath);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                if (docLoc.toString().contains(".doc") || docLoc.toString().contains(".docx")) {
                    browserIntent.setDataAndType(docLoc, "application/msword");
                } else if (docLoc.toString().contains(".pdf")) {
                    browserIntent.setDataAndType(docLoc, "application/pdf");
                } else if (docLoc.toString().contains(".ppt") || docLoc.toString().contains(".pptx")) {
                    browserIntent.setDataAndType(docLoc, "application/vnd.ms-powerpoint");
                } else if (docLoc.toString().contains(".xls") || docLoc.toString().contains(".xlsx")) {
                    browserIntent.setDataAndType(docLoc, "application/vnd.ms-excel");
                } else if (docLoc.toString().contains(".zip") || docLoc.toString().contains(".rar")) {
                    browserIntent.setDataAndType(docLoc, "application/x-wav");
                } else if (docLoc.toString().contains(".rtf")) {
                    browserIntent.setDataAndType(docLoc, "application/rtf");
                } else if (docLoc.toString().contains(".wav") || docLoc.toString().contains(".mp3")) {
                    browserIntent.setDataAndType(docLoc, "audio/x-wav");
                } else if (docLoc.toString().contains(".gif")) {
                    browserIntent.setDataAndType(docLoc, "image/gif");
                } else if (docLoc.toString().contains(".jpg") || docLoc.toString().contains(".jpeg") || docLoc.toString().contains(".png")) {
                    browserIntent.setDataAndType(docLoc, "image/jpeg");
                } else if (docLoc.toString().contains(".txt")) {
                    browserIntent.setDataAndType(docLoc, "text/plain");
                } else if (docLoc.toString().contains(".3gp") || docLoc.toString().contains(".mpg") || docLoc.toString().contains(".mpeg") || docLoc.toString().contains(".mpe") || docLoc.toString().contains(".mp4") || docLoc.toString().contains(".avi")) {
                    browserIntent.setDataAndType(docLoc, "video/*");
                } else {
                    browserIntent.setDataAndType(docLoc, "*/*");
                }
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
