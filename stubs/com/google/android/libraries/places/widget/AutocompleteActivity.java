// Stand-in for the Places SDK's AutocompleteActivity, which is not served here (no place search: the user enters the place).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.UUID;

/**
 * Asks for a place name and its latitude and longitude, and answers RESULT_OK with the Place,
 * RESULT_ERROR with a status when the coordinates are not valid, or RESULT_CANCELED on back.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private EditText name;
    private EditText latitude;
    private EditText longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        name = field(layout, "Place", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitude = field(layout, "Latitude", number);
        longitude = field(layout, "Longitude", number);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        layout.addView(edit);
        return edit;
    }

    void answer() {
        Intent data = new Intent();
        try {
            double lat = Double.parseDouble(latitude.getText().toString().trim());
            double lng = Double.parseDouble(longitude.getText().toString().trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                throw new NumberFormatException("out of range");
            }
            String placeName = name.getText().toString().trim();
            // The typed name also fills the address, and the id is a fresh random UUID, so the
            // same place gets a new id each time; the real activity returns the place's own id and
            // address.
            Place place = new Place(UUID.randomUUID().toString(), placeName, placeName, new LatLng(lat, lng));
            data.putExtra(Autocomplete.EXTRA_PLACE, place);
            setResult(RESULT_OK, data);
        } catch (NumberFormatException e) {
            data.putExtra(Autocomplete.EXTRA_STATUS_CODE, 8);
            data.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "Invalid coordinates");
            setResult(RESULT_ERROR, data);
        }
        finish();
    }
}
