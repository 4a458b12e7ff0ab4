package ru.quaralix.seonsoft.rkeym

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import com.android.volley.Request
import com.android.volley.Response
import com.google.android.material.navigation.NavigationView
import java.io.File
import app.ui.ErrorCallback
import network.JsonRequest
import network.VolleyQueue
import org.json.JSONObject
import app.printer.PrinterController
import ru.quaralix.seonsoft.rkeym.databinding.ActivityMainBinding

/**
 * Главная Activity, отвечающая за отрисовку главного окна и назначение обработчиков для NavigationDrawer и AppBar.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        /** Получаем sharedPrefs */
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this)

        /** Назначаем стиль темы (светлая/тёмная) в зависимости от выбора юзера в настройках */
        when (getSharedPref().getString("theme_prefs", "system")) {
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "system" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        /** Отключаем запрет на разворачивание разметки drawable-vector в нормальный XML-вид */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Night mode and vector support are set before inflation so that the layout uses them. A
        // theme value other than light, dark or system leaves the mode unchanged.
        binding = ActivityMainBinding.inflate(layoutInflater)

        /** Назначение layout нашей Activity */
        setContentView(binding.root)

        /** Установка toolbar из макета в качестве ActionBar */
        setSupportActionBar(binding.appBarMain.toolbar)

        /** Добавляем кнопку openDrawer на ActionBar */
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        /** Инициализируем разметку и прочие объекты UI */
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHost.navController

        /** Конфигурация AppBar: documentsFragment — верхний уровень, DrawerLayout — навигационное меню */
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.documentsFragment
            ), drawerLayout
        )

        /** Ставим обработчик на изменения ActionBar'а */
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration
        )

        /** Назначаем нажатия для пунктов NavigationDrawer и обработчик на изменение destination из NavController */
        NavigationUI.setupWithNavController(
            navView,
            navController
        )

        /** Получаем объект приложения */
        val rKeyM = application as RKeyMApplication
        val coordinatorLayout = binding.appBarMain.appBarCoordinatorLayout

        /** Инициализация объекта preferences */
        PreferenceManager.getDefaultSharedPreferences(rKeyM)

        /** Генерим идентификатор устройства (обязательные параметры для отправки) */
        val h1 = rKeyM.generateDeviceId()

        /** Получаем номер лицензии и проверяем его наличие */
        val sl = rKeyM.getLicenseNumber()

        // With no license, no file is read, no request is sent and no printer status is requested.
        if(sl != "") {

            /** Генерим имя файла, в котором содержатся данные*/
            val h1Hash = rKeyM.md5Hex(h1)
            val hashBytes = h1Hash.toByteArray()
            val licBytes = sl.toByteArray()
            // The md5 hex string is ASCII, so its byte count equals its length. The license bytes
            // repeat cyclically over it, and the check above guarantees at least one license byte,
            // so the modulo never divides by zero.
            val mixedBytes = ByteArray(h1Hash.length)
            for (i in hashBytes.indices) {
                mixedBytes[i] = (licBytes[i % licBytes.size].toInt() xor hashBytes[i].toInt()).toByte()
            }
            // The file name depends on both the device id and the license, so changing either one
            // points to a different file.
            val h2 = "lic_${
                rKeyM.md5Hex(mixedBytes.joinToString("") { "%02x".format(it) })
            }.rkey"

            /** Получаем директорию, где располагается файл с данными об устройстве */
            val currentDirectory = rKeyM.filesDir
            rKeyM.dataFile = File(currentDirectory, h2)

            /** Проверяем наличие файла и, если он существует, подгружаем данные из него*/
            var h4 = ""
            // If there is no file yet, h4 is sent as an empty string.
            if (rKeyM.dataFile!!.exists()) {
                h4 = rKeyM.dataFile!!.readText()
            }

            /** Генерим сам jsonObj. */
            val jsonC = JSONObject()

            jsonC.put("h1", h1)
            jsonC.put("h3", sl)
            jsonC.put("h4", h4)

            /** Генерируем b_info объект с данными о борде */

            val jsonB = JSONObject()

            jsonB.put("b1", Build.BOARD)
            jsonB.put("b2", Build.BOOTLOADER)
            jsonB.put("b3", Build.BRAND)
            jsonB.put("b4", Build.DEVICE)
            jsonB.put("b5", Build.DISPLAY)
            jsonB.put("b6", Build.FINGERPRINT)
            jsonB.put("b7", Build.HARDWARE)
            jsonB.put("b8", Build.HOST)
            jsonB.put("b9", Build.ID)
            jsonB.put("b10", Build.MANUFACTURER)
            jsonB.put("b11", Build.MODEL)
            jsonB.put("b12", Build.PRODUCT)
            jsonB.put("b13", Build.TAGS)
            jsonB.put("b14", Build.TYPE)
            jsonB.put("b15", Build.USER)

            jsonC.put("h5", jsonB)

            /** Кодируем JSON-объект в Base64, переворачиваем строку и перемешиваем символы по ключу из Rkey3 */
            val body = run {
                // The two flags are separate bits, so XOR acts as OR here: no line breaks and no
                // trailing '=' padding.
                val tmpB64 = Base64.encodeToString(jsonC.toString().toByteArray(), Base64.NO_WRAP xor Base64.NO_PADDING)
                val tmpStr = StringBuilder(tmpB64).reverse().toString()
                // The decoded key must be a comma-separated list of integers. Trim strips
                // surrounding whitespace so that the last entry parses, and any other entry throws
                // NumberFormatException.
                val scrambler = Base64.decode(rKeyM.Rkey3(), Base64.DEFAULT)
                    .toString(Charsets.UTF_8).trim().split(",").map { it.toInt() }
                val scrambled = StringBuilder()
                scrambled.append(tmpStr)
                var index = 0
                for (scramble in scrambler) {
                    // Each step moves the index forward by the key value plus one, so the sum of
                    // all (value + 1) must stay below the string length or reading the character
                    // throws. With a key of 2,0 the characters at 3 and then 4 are changed.
                    index += scramble + 1
                    // Characters are always read from the unchanged reversed string, so an earlier
                    // replacement never affects a later one.
                    val char = tmpStr[index]
                    val pathNum = char.code
                    // The character is XORed with the same key value that decided its position,
                    // and only its low 8 bits are kept.
                    val realNum = (pathNum xor scramble).toByte().toInt()
                    scrambled.replace(index, index + 1, realNum.toChar().toString())
                }
                val result = scrambled.toString()
                scrambled.clear()
                result
            }

            /** Генерим сам объект, который отправляется*/
            val sendingObj = JSONObject()
            sendingObj.put("body", body)

            /** Посылаем пакет данных по нужному адресу, при удаче - получаем обычный json-ответик, сохраняем с помощью сохранителя*/
            // Отправка данных с помощью модифицированной JsonRequest

            val url = Base64.decode(rKeyM.Rkey1(), Base64.DEFAULT).toString(Charsets.UTF_8)
            // On success, the exact scrambled body that was sent is saved together with the
            // response.
            val rc = Response.Listener{ response: JSONObject -> RKeyMApplication.saveBodyAndReload(body, rKeyM, response)}
            val re = ErrorCallback(rKeyM)

            val um = Base64.decode(rKeyM.Rkey2(), Base64.DEFAULT).toString(Charsets.UTF_8)
            val multipartSendRequest = JsonRequest(Request.Method.POST, url, sendingObj, rc, re, um)

            // The request runs asynchronously, and onCreate continues without waiting for the
            // reply.
            VolleyQueue.getInstance(rKeyM).addToRequestQueue(multipartSendRequest)

            /** Вызываем фоновый запрос кэшбоксика из принтера */
            PrinterController.getInstance(rKeyM).getCashboxStatus(coordinatorLayout)
        }


        /** При первом запуске без лицензии показываем диалог ввода лицензии*/
        if((application as RKeyMApplication).getLicenseNumber() == "" && getSharedPref().getBoolean("isFirstBoot", true)){
            // Shown only while there is no license and isFirstBoot has not been set to false.
            val licFragment = LicFragment()
            val fragTag = "licFragmentResult"
            licFragment.show(supportFragmentManager, fragTag)
        }

    }

    /**
     * Функция, отвечающая за обработку кнопки Открыть/Закрыть навигационное меню.
     * @see AppBarConfiguration
     */
    override fun onSupportNavigateUp(): Boolean{
        val host: NavController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        // At documentsFragment this opens the drawer; elsewhere it goes back one step, and super
        // runs only if navigation did not handle it.
        return NavigationUI.navigateUp(host, appBarConfiguration) || super.onSupportNavigateUp()
    }

    /** Геттер, возвращающий [SharedPreferences], сохранённый на старте*/
    fun getSharedPref():SharedPreferences {
        // sharedPref is set in onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        return sharedPref
    }

    /** The fallback of the up button's navigation (AppBarConfiguration's default): it handles nothing. */
    class FalseSupplier : () -> Boolean, Function<Boolean> {
        override fun invoke(): Boolean = false

        companion object {
            @JvmField
            val instance = FalseSupplier()
        }
    }
}
