/*
 * Shows a permission screen for three grants (drawing over other apps, file storage and Bluetooth
 * connect), each as a pair of rows: one asks for the grant and the other shows it was given.
 * onCreateView inflates the binding, looks up the rows, wires their clicks and subscribes to
 * PermissionViewModel's LiveData, which decides which row of each pair is visible. Click handlers
 * only open system screens or dialogs. onResume re-reads the real grant state, pushes each flag
 * into the view model, and then calls MainActivity.setNav with true only when all three are
 * granted.
 */
package com.jalnovan.app.bearpop_up.ui.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalnovan.app.bearpop_up.MainActivity
import com.jalnovan.app.bearpop_up.databinding.FragmentPermissionBinding
import java.lang.reflect.Field

class PermissionFragment : Fragment() {
    /**
     * Scoped to this fragment, so its bean outlives view recreation; assigned in onCreateView
     * before onResume reads it.
     */
    private lateinit var permissionViewModel: PermissionViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after it is
     * destroyed.
     */
    private var _binding: FragmentPermissionBinding? = null

    private lateinit var overlayPermission: LinearLayout
    private lateinit var storagePermission: LinearLayout
    private lateinit var overlayPermissionGot: LinearLayout
    private lateinit var storagePermissionGot: LinearLayout
    private lateinit var bluetoothPermission:LinearLayout
    private lateinit var bluetoothPermissionGot:LinearLayout
    /**
     * Opens the all-files access settings screen on API 30 and above.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Runtime dialog for the Bluetooth permissions on API 31 and above.
     */
    private lateinit var requestBLPermission: ActivityResultLauncher<Array<String>>

    /**
     * Tags the legacy storage request made through the host activity below API 30.
     */
    private val REQUEST_CODE = 1024

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Needs the rows set by initView; the launchers are used only inside the lambdas, and
     * onCreateView assigns them before the view can receive taps.
     */
    private fun bindEvent(){
        overlayPermission.setOnClickListener {
            try {
                // The settings action name is read by reflection, and any failure, such as a
                // missing field or no screen to handle the intent, is caught and printed, so the
                // tap then does nothing visible.
                var permissionField: Field =
                    Settings::class.java.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
                var action:String = permissionField.get(null).toString()
                var intent = Intent(action)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The package URI opens the overlay setting for this app rather than the general
                // list.
                intent.data = Uri.parse("package:" + requireContext().packageName)
                startActivity(intent)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        storagePermission.setOnClickListener {
            requestStoragePermission()
        }
        bluetoothPermission.setOnClickListener {
            // The dialog appears only on API 31 or higher with BLUETOOTH_CONNECT missing;
            // otherwise the tap does nothing, which matches onResume counting older versions as
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) !=PackageManager.PERMISSION_GRANTED){
                requestBLPermission.launch(arrayOf(
                    android.Manifest.permission.BLUETOOTH,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ))
            }
        }
    }

    /**
     * Each getter goes through binding, so this must run after the inflate.
     */
    private fun initView(){
        overlayPermission = binding.getOverlayPermission
        storagePermission = binding.getStoragePermission
        overlayPermissionGot = binding.overlayPermissionGot
        storagePermissionGot = binding.storagePermissionGot
        bluetoothPermission = binding.getBluetoothPermission
        bluetoothPermissionGot = binding.bluetoothPermissionGot
    }

    /**
     * On API 30 and above, all-files access is a special grant given on a settings screen; below
     * that, READ and WRITE are asked together in one dialog if either is missing. Nothing is
     * launched when the grant is already held.
     */
    private fun requestStoragePermission() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + requireContext().packageName)
                requestPermissionLauncher.launch(intent)
            }
        }else{
            if ((ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                    requireContext(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED)) {
                // Uses the host activity, so the result goes to the activity under REQUEST_CODE;
                // this fragment picks up the new state in onResume.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        permissionViewModel =
            ViewModelProvider(this).get(PermissionViewModel::class.java)
        _binding = FragmentPermissionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Order matters: initView needs the binding, and bindEvent needs the rows initView sets.
        initView()
        bindEvent()
        // Both result callbacks are empty; the new state is read in onResume when the user comes
        // back, and registering here happens before the fragment starts, as the Activity Result
        // API needs.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){}
        requestBLPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){}

        // Tied to viewLifecycleOwner so it stops with the view. Each flag shows exactly one row of
        // its pair; for example, storageGranted false makes storagePermission VISIBLE and
        // storagePermissionGot GONE.
        permissionViewModel.permissionLiveData.observe(viewLifecycleOwner){ bean ->
            if(bean.overlayGranted){
                overlayPermission.visibility  =LinearLayout.GONE
                overlayPermissionGot.visibility = LinearLayout.VISIBLE
            }else{
                overlayPermission.visibility = LinearLayout.VISIBLE
                overlayPermissionGot.visibility = LinearLayout.GONE
            }
            if(bean.storageGranted){
                storagePermission.visibility = LinearLayout.GONE
                storagePermissionGot.visibility = LinearLayout.VISIBLE
            }else{
                storagePermission.visibility = LinearLayout.VISIBLE
                storagePermissionGot.visibility = LinearLayout.GONE
            }
            if (bean.bluetoothGranted) {
                bluetoothPermission.visibility = LinearLayout.GONE
                bluetoothPermissionGot.visibility = LinearLayout.VISIBLE
            }else{
                bluetoothPermission.visibility = LinearLayout.VISIBLE
                bluetoothPermissionGot.visibility = LinearLayout.GONE
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The overlay flag comes straight from canDrawOverlays and is re-checked on every resume.
        val overlayGranted: Boolean = Settings.canDrawOverlays(activity)
        if (!overlayGranted) {
            permissionViewModel.updatePermission(Permissions.OVERLAY, false)
        }else{
            permissionViewModel.updatePermission(Permissions.OVERLAY, true)
        }
        // API 30 and above counts storage as granted only with all-files access; below that, both
        // READ and WRITE must be held, so READ granted with WRITE denied still gives false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if(Environment.isExternalStorageManager()){
                permissionViewModel.updatePermission(Permissions.STORAGE, true)
            }else{
                permissionViewModel.updatePermission(Permissions.STORAGE, false)
            }
        }else{
            if((ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                    requireContext(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED)) {
                permissionViewModel.updatePermission(Permissions.STORAGE, true)
            }else{
                permissionViewModel.updatePermission(Permissions.STORAGE, false)
            }
        }
        // Below API 31, Bluetooth is reported as granted without any check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if(ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.BLUETOOTH_CONNECT
                    )!=PackageManager.PERMISSION_GRANTED
                ){
                permissionViewModel.updatePermission(Permissions.BLUETOOTH,false)
            }else{
                permissionViewModel.updatePermission(Permissions.BLUETOOTH,true)
            }
        }else{
            permissionViewModel.updatePermission(Permissions.BLUETOOTH,true)
        }

        // updatePermission sets the LiveData value synchronously, so value here holds the three
        // flags just written. Any false leads to the toast and setNav(false); the cast fails if
        // the host is not MainActivity.
        if(permissionViewModel.permissionLiveData.value?.overlayGranted == true &&
            permissionViewModel.permissionLiveData.value?.storageGranted == true&&
            permissionViewModel.permissionLiveData.value?.bluetoothGranted == true){
            (requireActivity() as MainActivity).setNav(true)
        }else{
            Toast.makeText(context,"仍有权限未获得,暂不能正常使用.(部分系统在权限被拒绝后可能需要进入APP应用信息内再授予权限)",
                Toast.LENGTH_SHORT).show()
            (requireActivity() as MainActivity).setNav(false)
        }
    }
}
