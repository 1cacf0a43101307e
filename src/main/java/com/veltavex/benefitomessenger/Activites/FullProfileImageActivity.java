/*
 * Full-screen viewer. onCreate shows the intent's "title" text and loads the shared image URL into
 * a zoomable view. It falls back to the default drawable when the URL is null or empty. A Picasso
 * instance with FullProfileImageCallback as its listener is built only for a non-empty URL. Both
 * the back image and the action-bar home item close the screen.
 */
package com.veltavex.benefitomessenger.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Animation.TouchImageView;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;
import com.squareup.picasso.Picasso;

/**
 * Shows a zoomable profile image whose URL comes from the static AppState.fullImageUrl, not from
 * the intent.
 */
public class FullProfileImageActivity extends AppCompatActivity implements View.OnClickListener {

    /** The screen's own Picasso instance, shut down (threads and cache) when the screen is destroyed. */
    Picasso picasso;

    @Override
    public void onClick(View v) {
        // Only the back image is wired to this listener, in onCreate.
        int id = v.getId();
        if (id == R.id.imageView_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_profile_image);
        TouchImageView imageView = findViewById(R.id.imageView_profile_image);
        ImageView backButton = findViewById(R.id.imageView_back);
        String title = this.getIntent().getStringExtra("title");
        TextView textView=findViewById(R.id.txt_username);
        textView.setText(title);
        String imageUrl = AppState.fullImageUrl;
        // A null or empty URL skips Picasso entirely and leaves picasso null, so onDestroy has
        // nothing to shut down.
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.drawable.default_profile);
        } else {
            Picasso.Builder builder = new Picasso.Builder(this);
            builder.listener(new FullProfileImageCallback(this, imageView));
            picasso = builder.build();
            picasso.load(imageUrl).into(imageView);
        }
        // The 4x maximum zoom applies to both the default drawable and a loaded image.
        imageView.setMaxZoom(4f);
        backButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // supportFinishAfterTransition plays any shared-element return transition before the
            // activity finishes.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
