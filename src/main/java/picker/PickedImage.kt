package picker

import android.net.Uri

/** The Uri of an image picked from the gallery. */
class PickedImage(@JvmField val uri: Uri?)
