/*
 * Feeds a RecyclerView of posts: setPosts replaces the held list, each row binds one post through
 * ViewHolderDatePosted, and every holder gets the same click callback, which receives the tapped
 * row's post.
 */
package com.syritec.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syritec.models.post.restaurant.Post
import com.syritec.yummmi.feature.map.databinding.ItemVisitDateBinding

class DatePostsAdapter
(
    private val onItemClick: (Post) -> Unit
) : RecyclerView.Adapter<ViewHolderDatePosted>() {

    private val datePosts: MutableList<Post> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDatePosted {
        return ViewHolderDatePosted(
            ItemVisitDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick)
    }

    override fun getItemCount(): Int = datePosts.size

    override fun onBindViewHolder(holder: ViewHolderDatePosted, position: Int) {
        holder.bind(datePosts[position])
    }

    // Copies the given posts into the adapter's own list, then redraws all rows because no finer
    // change is computed.
    fun setPosts(posts: List<Post>) {
        this.datePosts.clear()
        this.datePosts.addAll(posts)
        notifyDataSetChanged()
    }
}
