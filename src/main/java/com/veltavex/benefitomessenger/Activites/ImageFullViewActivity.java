package com.veltavex.benefitomessenger.Activites;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.veltavex.benefitomessenger.R;

/**
 * Shows one chat image full size: a received URL or a file on the device, from the "Path" extra.
 */
public class ImageFullViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_view);
        ImageView imageView = findViewById(R.id.img_full_view);
        String path = getIntent().getStringExtra("Path");
        if (path != null && path.startsWith("http")) {
            new Picasso.Builder(this).build().load(path).into(imageView);
        } else if (path != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.img_full_view_close).setOnClickListener(new CloseClickListener(this));
    }
}
