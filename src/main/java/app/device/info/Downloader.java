package app.device.info;

import app.util.StringUtil;

import app.util.decode.XorDecoderTwo;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Downloader {
	
	private static Downloader instance = new Downloader();
	private ExecutorService executor = Executors.newFixedThreadPool(1);
	
	public static Downloader getInstance() {
		return instance;
	}
	
	private Downloader() {		
	}
	
	private void copyStream(InputStream is, OutputStream os) throws IOException {
		byte [] bytes = new byte[2048];
		int count;
		while ((count = is.read(bytes))!=-1) {
			os.write(bytes, 0, count);
		}
	}

	public File downloadFile(String fileURL, String savePath, String saveFileName) {
		URL url;
		try {
			url = new URL(fileURL);
		} catch (MalformedURLException e) {
			Logger.logErrorMessage("", XorDecoderTwo.decodeText("") + e);
			return null;
		}
		HttpURLConnection conn;
		try {
			conn = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			Logger.logErrorMessage("", StringUtil.unscramble("") + e);
			return null;
		}
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setInstanceFollowRedirects(true);
		File file=null;
		try {
			file = new File(savePath, saveFileName);
			try (FileOutputStream fileOutStream = new FileOutputStream(file);
					InputStream inStream = conn.getInputStream()) {
				copyStream(inStream, fileOutStream);
			}
		} catch (Exception ex) {
			Logger.logErrorMessage("", XorDecoderTwo.decodeText("") + ex);

			if (file != null) {
				file.delete();
			}
			
			return null;
		} finally {
			conn.disconnect();
		}
		return file;
	}
	
	public interface DownloadCallback {
		void onDownloaded(String path);		
	}

	@SuppressLint("NewApi")
	public boolean enqueueDownload(String url, String dir, String fn, DownloadCallback callback) {
		DownloadTask task = new DownloadTask(this, url, dir, fn, callback);
		if (executor.isShutdown()) {
			executor = Executors.newFixedThreadPool(1);
		}
		executor.submit(task);
		return true;
	}
	
	public void shutdown() {
		executor.shutdown();
	}
}
