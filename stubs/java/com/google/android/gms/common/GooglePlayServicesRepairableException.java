// Stand-in for Play services' GooglePlayServicesRepairableException (declared by AdvertisingIdClient, never thrown here).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
