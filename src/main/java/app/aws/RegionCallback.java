package app.aws;

/** Gets the name of the AWS region picked in RegionPickerDialog. */
public interface RegionCallback {
    void onRegionSelected(String regionName);
}
