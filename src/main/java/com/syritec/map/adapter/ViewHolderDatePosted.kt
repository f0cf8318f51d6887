/*
 * Shows a post's creation date on a row as two text pieces and sends taps on the row's image to
 * the callback. bind compares the post's year with the current year to pick a formatter,
 * uppercases the result, strips dots and splits it at the space.
 */
package com.syritec.map.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syritec.models.post.restaurant.Post
import com.syritec.yummmi.feature.map.databinding.ItemVisitDateBinding
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ViewHolderDatePosted(
    private val binding: ItemVisitDateBinding,
    private val onItemClick: (Post) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val anotherYearFormat: String = "MMM uuuu"
    private val currentYearFormat: String  = "MMM dd"

    private var anotherYearFormatter = DateTimeFormatter
        .ofPattern(anotherYearFormat)
        .withZone(ZoneId.systemDefault())

    private var currentYearFormatter = DateTimeFormatter
        .ofPattern(currentYearFormat)
        .withZone(ZoneId.systemDefault())

    fun bind(post: Post) {
        // Posts from another year show month and year, otherwise month and day
        val dateFormatted =
            if (post.createdAt.year != ZonedDateTime.ofInstant(Instant.now(), post.createdAt.zone).year)
                anotherYearFormatter.format(post.createdAt).uppercase().replace(".","")
            else
                currentYearFormatter.format(post.createdAt).uppercase().replace(".","")

        // Both patterns contain one space, so the split gives the month, then the year or the day;
        // for example a formatted "Mar. 05" becomes "MAR 05", giving "MAR" and "05".
        val splitDateFormatted = dateFormatted.split(" ")

        binding.tvDateVisit1.text = splitDateFormatted[0]
        binding.tvDateVisit2.text = splitDateFormatted[1]
        binding.imgDateVisit.setOnClickListener { onItemClick(post) }
    }
}
