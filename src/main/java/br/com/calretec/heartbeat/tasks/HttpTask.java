package br.com.calretec.heartbeat.tasks;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.network.HttpResponse;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Posts a record as JSON to each URL of its list in turn until one answers 2xx.
 */
public class HttpTask extends AbstractTask {

    private final HttpClient httpClient;
    private final SessionRecord record;
    private UrlList urls = new UrlList();
    private HttpTaskListener listener;

    public HttpTask(TaskExecutor executor, HttpClient httpClient, SessionRecord record) {
        super(executor);
        this.httpClient = httpClient;
        this.record = record;
    }

    public void setListener(HttpTaskListener listener) {
        this.listener = listener;
    }

    public void setUrls(UrlList urls) {
        this.urls = urls;
    }

    @Override
    public void run() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        String body = new Gson().toJson(record);
        for (String url : urls.getUrls()) {
            HttpResponse response = httpClient.post(url, headers, body);
            if (response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
                listener.onRequestSuccess();
                return;
            }
        }
        listener.onRequestFailure();
    }

    public interface HttpTaskListener {
        void onRequestSuccess();
        void onRequestFailure();
    }
}
