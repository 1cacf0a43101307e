/*
 * Shows a map centred on the device's last known location. onCreate builds a GoogleApiClient for
 * the location API; onStart connects it and onStop disconnects it. Once connected, onConnected
 * asks the map fragment for its map. onMapReady stores the map and calls moveToCurrentLocation,
 * which either requests location permission or drops a marker and zooms the camera, and a granted
 * permission calls it again. Because the permission request is only made from that method, the map
 * is already set whenever a marker is placed. The floating button is handed to
 * LocationSelectListener.
 */
package com.veltavex.benefitomessenger.Activites;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.veltavex.benefitomessenger.R;

public class CurrentLocationActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Hold the last placed position; both stay 0.0 until a fix is read.
     */
    double latitude,longitude;
    private GoogleMap map;
    private GoogleApiClient googleApiClient;
    FloatingActionButton locationFab;

    /**
     * Needs the map set and the client connected before it runs.
     */
    private void moveToCurrentLocation(){
        // Only if neither fine nor coarse permission is granted, it asks for fine location with
        // request code 101; onRequestPermissionsResult places the marker once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},101);
        }else{
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            // Without a cached fix (fresh boot, location just enabled) no marker is placed.
            if (location == null) {
                return;
            }
            latitude=location.getLatitude();
            longitude=location.getLongitude();
            MarkerOptions marker;
            marker= new MarkerOptions();
            marker.position(new LatLng(latitude,longitude));
            marker.title("You are Here");
            // Zoom level 12, centred on the same point the marker uses.
            CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude),12);
            map.moveCamera(zoom);
            map.addMarker(marker);
        }
    }

    /**
     * Suspension and connection failure are both ignored; without onConnected the map is never
     * requested and no marker is placed.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted from the dialog asked for above, the marker and camera move follow.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            moveToCurrentLocation();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        moveToCurrentLocation();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The cast assumes R.id.map in the layout is a SupportMapFragment; a null lookup would
        // throw on the next line.
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location);
        locationFab = findViewById(R.id.fab);
        // The activity itself receives the connection and failure callbacks; the client does not
        // connect until onStart.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        googleApiClient = builder.build();
        locationFab.setOnClickListener(new LocationSelectListener(this));
    }

    /**
     * Each start reconnects, so onConnected, onMapReady and the marker placement run again when
     * the screen returns.
     */
    @Override
    public void onStart(){
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    public void onStop(){
        super.onStop();
        googleApiClient.disconnect();
    }
}
