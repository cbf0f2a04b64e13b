/*
 * Builds the announcement screen, whose buttons open a help page, a store page and a resource
 * page; an update check runs when the view is created and on demand. A check shows a
 * non-cancelable wait dialog, fetches update info through JDBCService, and hands both to
 * UpdateCountdownTimer. After a second, the timer dismisses the wait dialog and then either calls
 * back into showUpdateDialog or shows a toast. canCheckUpdate is shared with that timer, which
 * lifts the block that the button sets.
 */
package com.jalnovan.app.bearpop_up.ui.post

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalnovan.app.bearpop_up.HelpActivity
import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.bean.UpdationBean
import com.jalnovan.app.bearpop_up.databinding.FragmentPostBinding
import com.jalnovan.app.bearpop_up.databinding.UpdateTipBinding
import com.jalnovan.app.bearpop_up.tools.JDBCService

class PostFragment : Fragment() {
    private var _binding: FragmentPostBinding? = null
    private lateinit var viewModel: PostViewModel
    private lateinit var goPost: Button
    private lateinit var checkUpdateBtn: Button
    private lateinit var goCoolApk: Button
    private lateinit var goResp: Button
    /**
     * The button clears this before a check, and UpdateCountdownTimer sets it back when it
     * finishes, so taps in between are ignored.
     */
    var canCheckUpdate = true

    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private fun checkUpdation() {
        val builder = android.app.AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_wait)
        val dialog = builder.create()
        dialog.show()
        // The info is fetched before the timer starts, so the timer only decides what to show.
        val info = JDBCService.getUpdation()
        UpdateCountdownTimer(dialog, info, this).start()
    }

    private fun goPost() {
        val intent = Intent(requireActivity(), HelpActivity::class.java)
        intent.putExtra("helperName", "post")
        startActivity(intent)
    }

    fun showUpdateDialog(updationBean: UpdationBean?) {
        val tipBinding = UpdateTipBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        tipBinding.title.text = updationBean?.title
        tipBinding.content.text = updationBean?.content
        tipBinding.goCoolapk.setOnClickListener {
            dismissDialog(dialog)
            openStorePage()
        }
        tipBinding.iKnow.setOnClickListener {
            dismissDialog(dialog)
        }
        dialog.show()
        // The background and content are set after show(), since showing builds the AlertDialog's
        // own layout, which would replace an earlier content view.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
        dialog.window!!.setContentView(tipBinding.root)
    }

    private fun openStorePage() {
        val uri = Uri.parse("https://appstore.example/apk/popup-app")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun dismissDialog(dialog: AlertDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun getAppVersionCode(): Long {
        // Flags 0 requests only basic package info; PackageInfoCompat combines the major and minor
        // codes into one long for the timer's comparison.
        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        return PackageInfoCompat.getLongVersionCode(packageInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[PostViewModel::class.java]
        _binding = FragmentPostBinding.inflate(inflater, container, false)
        goPost = binding.goPost
        checkUpdateBtn = binding.checkUpdateBtn
        goCoolApk = binding.goCoolapk
        goResp = binding.goResp
        goPost.setOnClickListener {
            goPost()
        }
        goCoolApk.setOnClickListener {
            val uri = Uri.parse("https://appstore.example/apk/popup-app")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        goResp.setOnClickListener {
            val uri = Uri.parse("https://resources.example/popup-resource")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        checkUpdateBtn.setOnClickListener {
            if (!canCheckUpdate) {
                return@setOnClickListener
            }
            canCheckUpdate = false
            checkUpdation()
        }
        // Runs a check each time the view is created, independent of the button's flag.
        checkUpdation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
