package app.device.info;

import android.os.Build;

import app.util.decode.XorDecoderOne;

import java.io.File;

class DownloadTask implements Runnable {
	final Downloader.DownloadCallback callback;
	final Downloader downloader;
	final String fileName;
	final String directory;
	final String url;

	DownloadTask(Downloader down, String url, String dir, String fn,
			Downloader.DownloadCallback taskCallback) {
		downloader = down;
		this.url = url;
		directory = dir;
		fileName = fn;
		callback = taskCallback;
	}

	@Override
	public void run() {
		Logger.logDebug("",
				MessageFormatter.decodeText("")
				+ url + XorDecoderOne.decodeText("") + directory
				+ MessageFormatter.decodeText("") + fileName);

		File downloaded = downloader.downloadFile(url, directory, fileName);
		if (downloaded == null) {
			Logger.logErrorMessage("",
					XorDecoderOne.decodeText("") + url);
			callback.onDownloaded(null);
			return;
		}

		Logger.logDebug("",
				MessageFormatter.decodeText("")
				+ url);

		if ((Build.VERSION.SDK_INT >= 9) && downloaded.exists()) {
			downloaded.setReadable(true, false);
		}

		callback.onDownloaded(downloaded.getAbsolutePath());
	}
}
