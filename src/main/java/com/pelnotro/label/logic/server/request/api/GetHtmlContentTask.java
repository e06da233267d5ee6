/*
 * Runs one blocking HTTP GET on the AsyncTask worker thread and reads the whole body as UTF-8
 * text. Only the first URL passed to execute is fetched; any others are ignored.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a page and gives its HTML to onPostExecute; null when the download fails.
 */
public class GetHtmlContentTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Connecting and reading each give up after 30000 ms, so a stalled server ends in the
            // catch below instead of holding the worker thread.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            StringBuilder html = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets a '\n' back; a body of "a\r\nb"
                // comes out as "a\nb\n".
                html.append(line).append('\n');
            }
            reader.close();
            return html.toString();

        } catch (Exception e) {
            // An empty argument array also ends here.
            AppExceptionManager.getInstance().processException(e);
            return null;
        } finally {
            // Runs on success and on failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
