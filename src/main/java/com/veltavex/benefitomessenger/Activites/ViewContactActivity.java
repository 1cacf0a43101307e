/*
 * Screen that shows a shared contact's name and number, taken from the starting intent. It has a
 * back button and a button that opens the device's contact editor pre-filled with both values. The
 * add button is hidden when the Sender extra equals the logged-in user's mobile. Both buttons go
 * through the activity's own onClick, which chooses the action by view id.
 */
package com.veltavex.benefitomessenger.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.SessionStrings;

public class ViewContactActivity extends AppCompatActivity implements View.OnClickListener {

	int requestCode = 1;
	ImageView backButton, addContactButton;
	TextView titleView, nameView, numberView;
	String sender, contactName, contactNumber;

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.img_back_activity:
				finish();
				break;
			case R.id.img_add_contact:
				// ACTION_INSERT with the contacts content type opens the system editor for a new
				// contact, and the NAME and PHONE extras fill in its fields.
				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				intent.putExtra(ContactsContract.Intents.Insert.NAME, contactName);
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactNumber);

				// Build.VERSION.SDK is the API level as a string, for example "19", which is
				// parsed to an int. Above 14, the editor is asked to close once the contact is
				// saved.
				if(Integer.valueOf(Build.VERSION.SDK) > 14)
					intent.putExtra("finishActivityOnSaveCompleted", true);

				startActivityForResult(intent, requestCode);
				break;
			default:
				break;
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_view_contact);

		nameView = findViewById(R.id.txt_contact_name);
		numberView = findViewById(R.id.txt_contact_number);
		titleView = findViewById(R.id.txt_page_title);
		backButton = findViewById(R.id.img_back_activity);
		addContactButton = findViewById(R.id.img_add_contact);
		titleView.setText("View Contact");

		try {
			contactName = getIntent().getStringExtra("ContactName");
			contactNumber = getIntent().getStringExtra("ContactNumber");
			sender = getIntent().getStringExtra("Sender");
			// A missing Sender extra makes equals throw. The catch below then skips setting both
			// text views, so they keep their layout values.
			if(sender.equals(SessionStrings.userMobile))
				addContactButton.setVisibility(View.GONE);
			nameView.setText(contactName);
			numberView.setText(contactNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Listeners are attached after the try, so both buttons work even if reading the extras
		// failed.
		backButton.setOnClickListener(this);
		addContactButton.setOnClickListener(this);
	}
}
