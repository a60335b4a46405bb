package picker

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the system image picker for a fragment; the pick comes back to the fragment's
 * onActivityResult under request code 1001.
 */
class GalleryPicker {
    companion object {
        fun open(fragment: Fragment) {
            fragment.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 1001)
        }
    }
}
