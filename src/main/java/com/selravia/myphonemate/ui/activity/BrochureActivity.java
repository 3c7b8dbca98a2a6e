/*
 * Shows a brochure PDF, downloading it once and reusing the local copy afterwards. onCreate sets
 * up the drawer and toolbar, then asks the server for the brochure's URL. getBrochure compares the
 * file name taken from that URL with the name saved in preferences. On a match it opens the stored
 * file; otherwise it runs DownloadFile, which writes under an MPM folder on external storage,
 * saves the name and displays the file. The progress dialog shown by getBrochure is dismissed on
 * each branch that ends the request, or after the download completes.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.BrochureResponse;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.FileDownloader;
import com.selravia.myphonemate.util.SharedPrefrences;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrochureActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener {

    /**
     * Created in getBrochure and dismissed by the response callbacks or by DownloadFile, so those
     * paths rely on it being set.
     */
    ProgressDialog pd;
    @BindView(R.id.pdfView)
    PDFView pdfView;


    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.set_share_brochure)
    LinearLayout set_share_brochure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brouchure);
        ButterKnife.bind(this);

        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Brochure", true, true, false, false, false, true);

        getBrochure("getBroucher");

        // Set after setToolBar because setToolBar installs its own listener on this same view; a
        // later setToolBar call would replace this one.
        set_share_brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty saved name means nothing has been downloaded yet, so only a toast is
                // shown.
                String savedFileName = SharedPrefrences.getBrochureData(BrochureActivity.this);
                if (savedFileName.length() > 0) {
                    // Rebuilds the same path that view and DownloadFile use.
                    File pdfFile = new File(Environment.getExternalStorageDirectory() + "/MPM/" + savedFileName);

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    Uri pdfUri = Uri.fromFile(pdfFile);

                    sharingIntent.setType("*/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    BrochureActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share image using"));
                } else {
                    Toast.makeText(BrochureActivity.this, "File is empty", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * The second argument is the file name the download is saved under. The "" prefix turns a null
     * into the text "null".
     */
    public void download(String url, String contentDisposition) {

        new DownloadFile().execute("" + url, "" + contentDisposition);
    }

    /**
     * catalog is a file name inside the MPM folder. Loading starts at page 0 and registers this
     * activity for page-change, load and page-error callbacks.
     */
    public void view(String catalog) {

        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/MPM/" + catalog);
        Uri path = Uri.fromFile(pdfFile);
        pdfView.fromUri(path).defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    /**
     * action is sent to the API as the request type. The dialog and request are created only when
     * a connection is reported; otherwise only a toast appears.
     */
    public void getBrochure(String action) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Brochure Downloading...");
            pd.setCancelable(false);
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<BrochureResponse> call = apiService.getBrochure(action);
            call.enqueue(new Callback<BrochureResponse>() {
                @Override
                public void onResponse(Call<BrochureResponse> call, Response<BrochureResponse> response) {
                    BrochureResponse data = response.body();
                    if (data == null) {
                        // A missing body, for example from a non-success response, goes through
                        // the failure path with the HTTP code, so the dialog is still dismissed
                        // and a toast shown.
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        if (data.getData().getFieldValue().length() > 0) {
                            String savedFileName = SharedPrefrences.getBrochureData(BrochureActivity.this);

                            String path = data.getData().getFieldValue();
                            // Keeps everything from the last slash, inclusive, so
                            // ".../files/b.pdf" yields "/b.pdf". File joins that name under MPM
                            // the same way either way.
                            String fileName = path.substring(path.lastIndexOf("/"), path.length());

                            Log.e("test", "testing...file..." + fileName+"..."+savedFileName);
                            // The comparison ignores case. On a match the local copy is shown and
                            // the dialog closed right away; otherwise the dismissal waits for
                            // onPostExecute.
                            if (!savedFileName.equalsIgnoreCase("" + fileName)) {
                               download(data.getData().getFieldValue(),fileName);
                            } else {
                                view(savedFileName);
                                pd.dismiss();
                            }
                        } else {
                            pd.dismiss();
                        }

                    } else {
                        Toast.makeText(BrochureActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<BrochureResponse> call, Throwable t) {
                    Log.e("test", "" + call.toString() + ".........." + t.toString());
                    Toast.makeText(BrochureActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the URL at index 0 and the file name at index 1. doInBackground runs on a worker
     * thread, and onPostExecute runs on the UI thread, where views and the dialog can be touched.
     */
    private class DownloadFile extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "MPM");
            // The mkdir result is ignored; a folder that already exists is fine.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                // A failure here is only logged, and the download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);
            // Returns the name whatever FileDownloader did, and onPostExecute then saves and opens
            // it.
            return fileName;
        }

        @Override
        protected void onPostExecute(String fileName) {
            super.onPostExecute(fileName);
            Toast.makeText(BrochureActivity.this, "Downloaded", Toast.LENGTH_SHORT).show();
            // Saving the name makes the next getBrochure call take the reuse branch when the
            // server name is unchanged.
            SharedPrefrences.saveBrochureData(BrochureActivity.this, fileName);
            view(fileName);
            pd.dismiss();


        }
    }

    /**
     * These three empty callbacks satisfy the listener interfaces passed in view and take no
     * action.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}
