/*
 * Final references to the map layout's views, assigned once by the constructor in its parameter
 * order. MapActivity builds it from findViewById results, so a view missing from the layout
 * arrives here as null. Several parameters share the ImageView type, so arguments passed in the
 * wrong order would still compile and bind the wrong views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityMapBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ImageView mapTypeButton;
    public final ImageView myLocationButton;
    public final View mapView;
    public final ImageView copyAddressButton;
    public final TextView addressText;
    public final ImageView copyCoordinatesButton;
    public final TextView coordinatesText;

    public ActivityMapBinding(ConstraintLayout root, ImageView back, ImageView mapTypeButton, ImageView myLocationButton,
            View mapView, ImageView copyAddressButton, TextView addressText, ImageView copyCoordinatesButton,
            TextView coordinatesText) {
        this.root = root;
        this.back = back;
        this.mapTypeButton = mapTypeButton;
        this.myLocationButton = myLocationButton;
        this.mapView = mapView;
        this.copyAddressButton = copyAddressButton;
        this.addressText = addressText;
        this.copyCoordinatesButton = copyCoordinatesButton;
        this.coordinatesText = coordinatesText;
    }
}
