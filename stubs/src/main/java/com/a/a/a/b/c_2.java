// Stand-in for the okhttputils wrapper's FileCallBack (obfuscated as com.a.a.a.b.c_2): saves the
// response body to destDir/destFileName and reports the progress on the main thread.
package com.a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class c_2 extends b_2<File> {

	private final String destDir;
	private final String destFileName;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public c_2(String destDir, String destFileName) {
		this.destDir = destDir;
		this.destFileName = destFileName;
	}

	@Override
	public File b(Response response, final int id) throws Exception {
		ResponseBody body = response.body();
		final long total = body.contentLength();
		File dir = new File(destDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, destFileName);
		InputStream is = body.byteStream();
		FileOutputStream fos = new FileOutputStream(file);
		try {
			byte[] buf = new byte[8192];
			long sum = 0;
			int len;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
				sum += len;
				final float progress = sum * 1.0f / total;
				handler.post(new Runnable() {
					@Override
					public void run() {
						a(progress, total, id);
					}
				});
			}
			fos.flush();
			return file;
		} finally {
			fos.close();
			is.close();
		}
	}
}
