/*
 * Row model for up to two photos of one question. get maps index 0 and 1 to the two URIs and any
 * other index to null, matching the slot positions PhotoViewHolder reports on clicks.
 */
package com.torvelia.xray.ui.widget

import android.net.Uri

class PhotoRow(val photo1Uri: Uri?,
               val photo2Uri : Uri?,
               val questionId : String,
               val globalIndex : Int,
               val displayError : Boolean) : ItemViewModel
{

    operator fun get(photoPosition : Int) : Uri? {
        return if(photoPosition == 0){
            photo1Uri
        }else if (photoPosition == 1){
            photo2Uri
        }else{
            null
        }
    }
}
