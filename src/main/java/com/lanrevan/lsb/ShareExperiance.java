/*
 * Collects a user's shared experience in a form and posts it to a server. A click on submit checks
 * the fields in a fixed order; when every check passes, senddetails sends them as a multipart form
 * on a background thread while a progress bar shows. The JSON reply's "status" decides the
 * outcome. A status of 1 clears the form and shows the server's message, any other value shows the
 * message and keeps the input, and network or parse errors go through sendfailed.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareExperiance extends Activity {

    EditText title,description,name,email,phone_number;
    int REQUEST_CAMERA = 1, SELECT_FILE = 0;
    private String selectedImagePath="";
    private ImageView imageView;
    int video=0,gallery=0,text=0;
    private File mOutputFile;
    private static final int REQUEST_ID_READ_WRITE_PERMISSION = 99;

    private static final int REQUEST_ID_IMAGE_CAPTURE = 100;
    private static final int REQUEST_ID_VIDEO_CAPTURE = 101;
    ProgressBar progressBar;
    File destination,file;
    Uri videoUri;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myexperience);
        // The bar is hidden again on every outcome of a send: success, a status other than 1, or a
        // failure through sendfailed.
        progressBar=(ProgressBar)findViewById(R.id.progress);
        Log.e("shareexp",Constant.share_experiance);

        name=(EditText)findViewById(R.id.name);
        phone_number=(EditText)findViewById(R.id.phone_numer);
        email=(EditText)findViewById(R.id.email);
        title=(EditText)findViewById(R.id.title);
        description=(EditText)findViewById(R.id.description);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first failing check shows a message. length() counts characters, so a
                // field holding only spaces passes these empty checks; only the email is trimmed,
                // and only for the format test.
                if(name.length()==0){
                    Toast.makeText(getApplicationContext(),"Le nom est vide",Toast.LENGTH_SHORT).show();
                }
                else if(phone_number.length()==0){
                    Toast.makeText(getApplicationContext(),"Le numéro de téléphone est vide",Toast.LENGTH_SHORT).show();
                }else if(email.length()==0){
                    Toast.makeText(getApplicationContext(),"L'email est vide",Toast.LENGTH_SHORT).show();
                }
                else if(title.length()==0){
                    Toast.makeText(getApplicationContext(),"Le titre est vide",Toast.LENGTH_SHORT).show();
                }
                else if(description.length()==0){
                    Toast.makeText(getApplicationContext(),"La description est vide",Toast.LENGTH_SHORT).show();
                }

                else if(!emailValidator(email.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(),"Adresse e-mail invalide.",Toast.LENGTH_SHORT).show();
                }
                else{
                    senddetails();
                }
            }
        });

    }

    /**
     * Without an active, connected network this returns without sending or showing anything.
     */
    private void senddetails() {
        ConnectivityManager ConnectionManager = (ConnectivityManager) ShareExperiance.this.getSystemService(ShareExperiance.this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Field values are read when the thread runs, not when submit was clicked.
                    // "lang" is always "french", and no file part is added.
                    RequestBody Body = new MultipartBuilder().type(MultipartBuilder.FORM)

                            .addFormDataPart("name", name.getText().toString())
                            .addFormDataPart("email",email.getText().toString())
                            .addFormDataPart("phone",phone_number.getText().toString())
                            .addFormDataPart("title",title.getText().toString())
                            .addFormDataPart("message",description.getText().toString())
                            .addFormDataPart("lang","french")

                            .build();
                    OkHttpClient client = new OkHttpClient();
                    // The endpoint is Constant.share_experiance with "/v1/filesupload" appended.
                    Request request = new Request.Builder()
                            .url(Constant.share_experiance+"/v1/filesupload")
                            .post(Body)
                            .build();
                try {
                    // execute() blocks this background thread until the reply arrives. string()
                    // then reads the whole body, which can be read only once.
                    Response res = client.newCall(request).execute();
                    final String result=res.body().string();
                    Log.e("SendId", "" + result);


                    final JSONObject response = new JSONObject(result);
                    // A missing "status" or "message" key throws JSONException, and the failure
                    // toast is shown then.
                    final int status = response.getInt("status");
                    final String message = response.getString("message");

                    // Any other status, such as 0 or a negative value, takes the else branch,
                    // which keeps the input.
                    if(status==1){
                        // Views may only be touched on the main thread, so each result is posted
                        // to a Handler on the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                name.setText("");
                                email.setText("");
                                phone_number.setText("");
                                title.setText("");
                                description.setText("");
                                Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }catch (IOException e){

                    e.printStackTrace();
                    Log.d("Image_post_error_1",""+e);
                    sendfailed();
                }catch (JSONException e) {
                    e.printStackTrace();
                    sendfailed();
                }

            }
        }).start();
    }

    }

    // A failed send or a reply that is not the expected JSON hides the progress bar and says so;
    // the form keeps its input.
    private void sendfailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN =  "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        // The pattern is compiled again on every call.
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

}
