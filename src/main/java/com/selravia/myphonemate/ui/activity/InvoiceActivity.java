/*
 * Shows the invoice PDF for the order whose id is held in MyOrderAdapter.ORDER_ID. onCreate asks
 * the API for the invoice path, then takes the file name from that path and compares it with the
 * name kept in SharedPrefrences. If the names match, the stored file under the external-storage
 * MPM folder is rendered at once. Otherwise DownloadFile fetches it in the background, saves the
 * new name and then renders it. The share button sends the stored file through a chooser, and the
 * shared ProgressDialog pd is closed by whichever step ends the request.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.InvoiceResponse;
import com.selravia.myphonemate.ui.adapter.MyOrderAdapter;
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

public class InvoiceActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener {

    /**
     * Assigned only in getInvoice when a connection is present, and dismissed either in the
     * Retrofit callbacks or in DownloadFile.onPostExecute when a download was started.
     */
    ProgressDialog pd;
    @BindView(R.id.set_share_brochure)
    LinearLayout set_share_brochure;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Must follow setContentView so the bound fields point at inflated views; the listener set
        // just below relies on set_share_brochure being bound.
        ButterKnife.bind(this);
        setToolBar("Orders Invoice ", true, false, true, false, false, true);

        // The request is asynchronous, so onCreate returns before any PDF is loaded into pdfView.
        getInvoice("orderInvoice",MyOrderAdapter.ORDER_ID);

        set_share_brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stored name is written only by DownloadFile.onPostExecute, so sharing needs
                // a finished download first; an empty name shows the toast instead.
                String savedFileName = SharedPrefrences.getInvoiceData(InvoiceActivity.this);
                if (savedFileName.length()>0){
                    // Built the same way as in view(), so sharing and rendering refer to the same
                    // file.
                    File pdfFile = new File(Environment.getExternalStorageDirectory() + "/MPM/" + savedFileName);


                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    Uri pdfUri = Uri.fromFile(pdfFile);
                    // A wildcard type lets any app that accepts a stream appear in the chooser.
                    sharingIntent.setType("*/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share image using"));

                }else {
                    Toast.makeText(InvoiceActivity.this, "File is empty", Toast.LENGTH_SHORT).show();
                }



            }
        });




    }


    /**
     * The three listener callbacks are registered in view() through onLoad, onPageChange and
     * onPageError but do nothing.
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

    /**
     * Takes the URL as argument 0 and the file name as argument 1; doInBackground runs off the
     * main thread and onPostExecute runs on it, where the toast and view updates are allowed.
     */
    private class DownloadFile extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "MPM");
            // The result of mkdir is ignored, so an already existing folder is simply reused.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                // An IOException here is only printed and the download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);
            // The name is returned whatever the download did, because FileDownloader's outcome is
            // not checked.
            return fileName;
        }

        @Override
        protected void onPostExecute(final String fileName) {
            super.onPostExecute(fileName);
            Toast.makeText(InvoiceActivity.this, "Downloaded", Toast.LENGTH_SHORT).show();

            // Saving the name is what lets a later getInvoice skip the download and lets the share
            // button find the file.
            SharedPrefrences.saveInvoiceData(InvoiceActivity.this, fileName);
            view(fileName);
            pd.dismiss();
        }

    }

    public void download(String filePath, String fileName) {
        // String concatenation turns a null argument into the text "null" rather than passing
        // null.
        new DownloadFile().execute("" + filePath, "" + fileName);
    }

    public void view(String fileName) {

        // Must match the folder DownloadFile writes to: external storage root, then "MPM", then
        // the file name.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/MPM/" + fileName);
        Uri path = Uri.fromFile(pdfFile);

        // Opens at page 0 with 10 spacing between pages, annotations drawn, and this activity as
        // the load, page-change and page-error listener.
        pdfView.fromUri(path)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load();

    }


    /**
     * onCreate passes "orderInvoice" as the action and the order id from MyOrderAdapter.
     */
    public void getInvoice(String action, String order_id) {


        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Downloading Invoice...");
            // Not cancelable, so the dialog stays until a callback or onPostExecute dismisses it.
            pd.setCancelable(false);
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<InvoiceResponse> call = apiService.getInvoices(action, order_id);
            call.enqueue(new Callback<InvoiceResponse>() {
                @Override
                public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                    final InvoiceResponse data = response.body();
                    // A missing body is routed to onFailure, so it gets the same toast and dialog
                    // dismissal as a network failure.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // An empty invoice path only closes the dialog and nothing is shown.
                        if (data.getData().getInvoice().length()>0){

                            String savedFileName = SharedPrefrences.getInvoiceData(InvoiceActivity.this);

                            String path = data.getData().getInvoice();
                            // The substring starts at the last slash and keeps it, e.g.
                            // "files/inv/inv_42.pdf" gives "/inv_42.pdf".
                            String fileName = path.substring(path.lastIndexOf("/"), path.length());
                            Log.e("test", "testing...file..." +fileName+"..."+savedFileName);

                            // A case-insensitive match means the file was downloaded earlier; the
                            // download branch leaves the dialog open for onPostExecute to close.
                            if (!savedFileName.equalsIgnoreCase(""+fileName)){
                                download(data.getData().getInvoice(),fileName);
                            }else {
                                view(savedFileName);
                                pd.dismiss();
                            }
                        }else {
                            pd.dismiss();
                        }

                    } else {
                        // A status other than 1 shows the server's error message; concatenation
                        // turns a null message into "null".
                        Toast.makeText(InvoiceActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }


                }

                @Override
                public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // The same text is shown for every failure, including a missing body passed on
                    // from onResponse.
                    Toast.makeText(InvoiceActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            // Without a connection no dialog is created, so pd is not touched.
            Toast.makeText(InvoiceActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

}
