package com.work.greateducation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.work.greateducation.R
import com.work.greateducation.databinding.ViewEmptyBinding

class EmptyView :ConstraintLayout{

    /**
     * This constructor inflates nothing, so an EmptyView built from XML has no children and no
     * text.
     */
    constructor(context:Context?,attrs:AttributeSet?):super(context!!,attrs)

    constructor(context:Context?, hint:String):super(context!!){
        val inflater = LayoutInflater.from(context)
        // Passing true attaches view_empty as a child of this view, so its content text shows the
        // given hint.
        val binding = DataBindingUtil.inflate<ViewEmptyBinding>(inflater, R.layout.view_empty, this, true)
        binding.content.text=hint
    }
}
