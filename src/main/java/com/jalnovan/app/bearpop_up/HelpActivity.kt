/*
 * Picks a help page from the "helperName" extra, loads it into the layout's web view and offers
 * two buttons: one reopens the same address in an outside browser, the other closes the screen.
 * Both use the single url chosen at creation.
 */
package com.jalnovan.app.bearpop_up

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalnovan.app.bearpop_up.databinding.HelpWebMainBinding

/**
 * Shows the help page named by the "helperName" extra; with none, the general help page.
 */
class HelpActivity : AppCompatActivity() {
    private lateinit var binding: HelpWebMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpWebMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra reads as null and falls to the else branch, so LoginActivity.help(null)
        // gives the general page while help("order") gives the order page.
        val url = when (intent.getStringExtra("helperName")) {
            "order" -> "https://help.example/popup-help/order"
            "qrcode" -> "https://help.example/popup-help/qrcode"
            "post" -> "https://help.example/popup-help/post"
            else -> "https://help.example/popup-help"
        }
        binding.webView.loadUrl(url)
        binding.openBrowser.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        binding.exitHelp.setOnClickListener { finish() }
    }
}
