/*
 * Inflates a layout holding a web view and turns JavaScript on for it. The binding lives only in
 * onCreateView, so the fragment keeps no reference to its views.
 */
package com.quabelio.qckj.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quabelio.qckj.databinding.FragmentHeVideoBinding

/**
 * The drama-list page of ParentFragment's pager: a web view.
 */
class HeVideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHeVideoBinding.inflate(inflater, container, false)
        binding.mWebView.settings.javaScriptEnabled = true
        return binding.root
    }
}
