package com.syritec.syritec.view.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import rx.subjects.PublishSubject;

public class ProgressRequestBody extends RequestBody
{
    private File mFile;
    private long mUploaded;
    private PublishSubject<Integer> mProgressSubject;

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public ProgressRequestBody(final File file,
                               final PublishSubject<Integer> progressSubject)
    {
        mFile = file;
        mProgressSubject = progressSubject;
    }

    @Override
    public MediaType contentType()

    {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() throws IOException
    {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException
    {
        // Percentages are taken against twice the file size, and mUploaded is never reset, so a
        // second writeTo on the same instance continues where the first ended. Example: a
        // 4096-byte file gives a divisor of 8192; the first pass emits 0 and 25, and a second pass
        // emits 50 and 75.
        long fileLength = mFile.length() * 2;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        try
        {
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                // An empty file never enters the loop, so the zero divisor is never reached.
                int percentage = (int) ((mUploaded * 100 / fileLength));
                mProgressSubject.onNext(percentage);
                mUploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally
        {
            in.close();
        }
    }

}
