/*
 * Shows two photo slots, each with a delete icon, and turns taps into callbacks carrying the row's
 * adapter position and the slot index, 0 or 1. The init block finds the four views and attaches
 * their listeners once per holder, and bind only updates images and delete visibility for the
 * PhotoRow shown. A slot with a URI loads it through Glide, center-cropped with 2 dp rounded
 * corners. An empty slot shows the add-photo drawable and hides its delete icon.
 */
package com.torvelia.xray.ui.widget

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvelia.xray.R
import com.torvelia.xray.util.ViewUtils
import com.torvelia.xray.util.visible

class PhotoViewHolder(
    itemView: View,
    onPhotoClick: (row : Int, photoPosition: Int) -> Unit,
    onDeletePhotoClick: (row : Int, photoPosition: Int) -> Unit
) : ViewHolder<PhotoRow>(itemView) {

    /**
     * Assigned in init, where each view is found just before its listener is set up.
     */
    private val photo1ImageView: ImageView
    private val deletePhoto1ImageView: ImageView
    private val photo2ImageView: ImageView
    private val deletePhoto2ImageView: ImageView

    init {

        photo1ImageView = itemView.findViewById(R.id.photo1ImageView)
        setupPhotoImageView(
            photo1ImageView,
            0,
            onPhotoClick
        )

        deletePhoto1ImageView = itemView.findViewById(R.id.deletePhoto1ImageView)
        setupDeleteImageView(
            deletePhoto1ImageView,
            0,
            onDeletePhotoClick
        )

        photo2ImageView = itemView.findViewById(R.id.photo2ImageView)
        setupPhotoImageView(
            photo2ImageView,
            1,
            onPhotoClick
        )

        deletePhoto2ImageView = itemView.findViewById(R.id.deletePhoto2ImageView)
        setupDeleteImageView(
            deletePhoto2ImageView,
            1,
            onDeletePhotoClick
        )
    }

    /**
     * Both slots are rebound on every call, so a reused holder keeps no photo or delete icon from
     * its previous row in either slot.
     */
    override fun bind(vm: PhotoRow) {
        bind(vm.photo1Uri,
            photo1ImageView,
            deletePhoto1ImageView
        )

        bind(vm.photo2Uri,
            photo2ImageView,
            deletePhoto2ImageView
        )
    }

    private fun setupPhotoImageView(view: ImageView, photoPosition: Int, onPhotoClick: (row: Int, photoPosition: Int) -> Unit) {
        // adapterPosition is read when the click happens, not at setup, so a holder reused for
        // another row reports its current position (none, and no click, right after a list update).
        view.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onPhotoClick(adapterPosition, photoPosition) }
    }

    /**
     * Same position check as the photo tap: no delete callback fires while the holder has no
     * adapter position.
     */
    private fun setupDeleteImageView(
        view: ImageView,
        photoPosition: Int,
        onDeletePhotoClick: (row: Int, photoPosition: Int) -> Unit
    ) {
        view.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onDeletePhotoClick(adapterPosition, photoPosition) }
    }

    /**
     * A null photoUri marks an empty slot.
     */
    private fun bind(photoUri: Uri? = null, photoImageView: ImageView, deletePhotoImageView: ImageView) {

        if (photoUri != null){

            // Glide ties the request to the view, so a later load or clear on the same view
            // replaces this one. CenterCrop runs before RoundedCorners, so the corners are cut on
            // the cropped image.
            Glide.with(photoImageView)
                .load(photoUri)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ViewUtils.dpToPx(photoImageView.context, 2))
                )
                .into(photoImageView)

        } else {

            // A load still running for the previous row is cancelled and the drawable is set
            // explicitly, so a recycled view does not keep or later get the previous row's image.
            Glide.with(photoImageView).clear(photoImageView)
            photoImageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    photoImageView.resources,
                    R.drawable.ic_add_photo,
                    photoImageView.context.theme
                )
            )
        }

        // Delete is offered only for a slot that holds a photo.
        deletePhotoImageView.visible(photoUri != null)
    }
}
