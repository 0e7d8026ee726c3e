/*
 * Preview-and-share screen for the picture held in Common.file, which must be set before the
 * activity starts because onCreate reads its name and loads it with Glide. Every share path builds
 * the same ACTION_SEND intent through shareintent. The general button wraps that intent in a
 * chooser, while the three app buttons pass a package name to shareto, which pins the intent to
 * that app after checking that it is installed.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;

/**
 * Shows the saved picture held in Common.file and shares it, to any app or to one named app.
 */
public class ActivityPriviewIMage extends AppCompatActivity {
    @BindView(R.id.Imgoutput)
    ImageView Imgoutput;
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.TvTitle)
    TextView TvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        TvTitle.setText(Common.getInstance().file.getName());
        Glide.with(this).load(Common.getInstance().file).into(Imgoutput);
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        finish();
    }

    @OnClick(R.id.ic_imageshare)
    void Imgshare() {
        startActivity(Intent.createChooser(shareintent(), "Share image"));
    }

    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        shareto("com.whatsapp");
    }

    @OnClick(R.id.Slfb)
    void callfb() {
        shareto("com.facebook.katana");
    }

    @OnClick(R.id.Slinsta)
    void callinsta() {
        shareto("com.instagram.android");
    }

    Intent shareintent() {
        // The authority is the package name plus ".provider", so it must match the app's declared
        // FileProvider; the read grant lets the receiving app open the content uri.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", Common.getInstance().file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Shares straight to the given app; when it is not installed a toast says so and nothing
     * starts.
     */
    void shareto(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage returns the same intent, so no chooser appears and only that app can receive
        // the share.
        startActivity(shareintent().setPackage(packagename));
    }
}
