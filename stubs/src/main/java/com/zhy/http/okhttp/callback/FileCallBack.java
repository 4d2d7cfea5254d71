// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): a request result that is
// the response body written to destDir/destFileName, with the progress reported on the main thread.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public abstract class FileCallBack extends Callback<File> {

	/**
	 * Reads up to 8192 bytes per chunk, so progress is posted at most once per 8192 bytes, where
	 * okhttputils reads 2048-byte chunks.
	 */
	private static final long CHUNK = 8192;

	private final File file;
	private final Handler mainThread = new Handler(Looper.getMainLooper());

	public FileCallBack(String destDir, String destFileName) {
		file = new File(destDir, destFileName);
	}

	@Override
	public File parseNetworkResponse(Response response, final int id) throws Exception {
		file.getParentFile().mkdirs();
		final long total = response.body().contentLength();
		BufferedSource source = response.body().source();
		BufferedSink sink = Okio.buffer(Okio.sink(file));
		try {
			Buffer chunk = new Buffer();
			long written = 0;
			for (long n; (n = source.read(chunk, CHUNK)) != -1; ) {
				sink.write(chunk, n);
				written += n;
				final float done = (float) written / total;
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						inProgress(done, total, id);
					}
				});
			}
		} finally {
			sink.close();
		}
		return file;
	}
}
