/*
 * Central store of fixed values shared across the app: service endpoint addresses, a request body
 * template, on-device storage paths and two parallel letter tables. Endpoint strings are built
 * from PRD_URL and storage paths are chained from one external-storage root, so changing a base
 * value moves everything derived from it. Every field is implicitly public static final because
 * this is an interface.
 */
package com.lenovo.serviceit;

import android.os.Environment;

/**
 * This class is used for constants
 * 
 */
public interface Constants {
    int time_out = 30000;
    String lenovo_support_ws = "http://help.vendor.example";
    /**
     * Format template with three %s slots filled in order language, type, serial;
     * String.format(warranty_xml_format, a, b, c) puts a in the language element, b in type and c
     * in serial, while country and the other elements stay empty.
     */
    String warranty_xml_format = "xml=<wiInputForm source='ibase'><id>API_USER_PLACEHOLDER</id><pw>API_PASSWORD_PLACEHOLDER</pw><language>%s</language><type>%s</type><serial>%s</serial><country></country><service/><upma/><contract/><machine/><entitle/><aod/></wiInputForm>";
    String warranty_check_url = "https://warranty.vendor.example/ibapp/POIRequest.aspx";
    String lenovo_pdf_ws = "http://help.vendor.example/us/en/api/esupportservice/getpolicylist";

    /**
     * Same endpoint as lenovo_pdf_ws, with the product and language query parameters already fixed
     * in the string.
     */
    String lenovo_pdf_en_ws = "http://help.vendor.example/us/en/api/esupportservice/getpolicylist?product=phone&&language=english";

    String lenovo_survey_ws = "https://secure.opinionlab.com/ccc01/o.asp?id=SURVEY_ID_PLACEHOLDER";
    String lenovo_exit_survey_ws = "https://secure.opinionlab.com/ccc01/o.asp?id=EXIT_SURVEY_ID_PLACEHOLDER";
    String lenovo_forum_ws = "http://community.vendor.example";

    String baseSendUrl = "http://help.vendor.example/us/en/api/esupportservice/ExtensionSendEmail";

    /**
     * UAT_CM1_URL and the roots below are alternative server roots; within this interface only
     * PRD_URL is used to build other constants.
     */
    String UAT_CM1_URL = "http://10.38.24.9:8080/";

    String DBG_URL = "http://172.20.10.9:91/";
    String TEST_URL = "http://10.100.97.142:93/";
    String UAT_URL = "http://203.0.113.104/";
    String SIT_URL = "http://10.38.21.225:8081/";
    String QAS_URL = "http://10.38.24.9:10000/";
    String PRE_URL = "http://staging-help.vendor.example/";
    String PRD_URL = "https://help.vendor.example/";

    /**
     * Each endpoint below is PRD_URL, which already ends in a slash, followed by a relative path,
     * so no separator is added; baseUrl1 is the bare root itself.
     */
    String baseUrl = PRD_URL +"us/en/api/esupportservice/getsolutionlistlevel";
    String baseUrl1 = PRD_URL;
    String lid_login_url = PRD_URL +"us/en/api/lenovoid/login";
    String lid_send_email_url = PRD_URL +"us/en/api/lenovoid/sendemail";
    String lid_reset_password_url = PRD_URL +"us/en/api/lenovoid/resetpwd";
    String lid_getImage_url = PRD_URL +"us/en/api/lenovoid/GetVerificationCodeImage";
    String lid_create_account = PRD_URL +"us/en/api/lenovoid/CreateLenovoIdAccount";
    String lid_login_out_url = PRD_URL +"us/en/api/lenovoid/logout";
    String lenovo_id_add_product_url = PRD_URL +"us/en/api/lenovoid/AddProduct";
    String lenovo_id_update_product_url = PRD_URL +"us/en/api/lenovoid/UpdateProduct";
    String lenovo_id_get_product_list_url = PRD_URL +"us/en/api/lenovoid/GetProduct";
    String lenovo_id_delete_all_product_url = PRD_URL +"us/en/api/lenovoid/DeleteSubScription";
    String lenovo_id_product_page_pre_url = PRD_URL +"us/en/products/";
    String lenovo_id_update_subscription_url = PRD_URL +"us/en/api/lenovoid/UpdateSubScription";
    String lenovo_id_get_profile = PRD_URL +"us/en/api/lenovoid/getprofile";
    String lenovo_id_set_profile = PRD_URL +"us/en/api/lenovoid/setprofile";
    String lenovo_id_delete_product_url = PRD_URL +"us/en/api/lenovoid/DeleteProduct";

    String baseProNotFound = PRD_URL +"us/en/api/esupportservice/GetSeriesByProduct";
    String versioin_latest_url = PRD_URL +"us/en/api/esupportservice/getLatestVersion";
    String bodyUrl = PRD_URL +"us/en/api/esupportservice/getsolutionbodywithimg";
    String video_list_url = PRD_URL +"us/en/api/esupportservice/getvideolistlevel";
    String WARRANTY_HELP_LINK_URL = PRD_URL +"us/en/find-product-name";

    /**
     * Evaluated once, when the interface is first initialized, by turning the external storage
     * directory into a string and adding a slash; a later change of storage location is not picked
     * up.
     */
    String SD_CARD_DIR = Environment.getExternalStorageDirectory() + "/";
    String FILE_DIR = SD_CARD_DIR + "vendor/vendor app - mobile";
    //record audio
    String RECORD_FILE_NAME = "recordFile.3gp";
    /**
     * Each storage subdirectory ends in a slash so a file name can be appended directly;
     * RECORD_FILE_PATH therefore ends in /record/recordFile.3gp under FILE_DIR.
     */
    String RECORD_FILE_DIR = FILE_DIR + "/record/";
    String RECORD_FILE_PATH = RECORD_FILE_DIR + RECORD_FILE_NAME;

    String PDF_FILE_DIR = FILE_DIR + "/pdf/";
    String LIST_FILE_DIR = FILE_DIR + "/list/";
    String HTML_FILE_DIR = FILE_DIR + "/html/";
    String APK_FILE_DIR = FILE_DIR + "/apk/";
    String VIDEO_FILE_DIR = FILE_DIR + "/video/";
    String INVALID_IMEI = "000000000000000";

    String apkfilename = "serviceit.apk";

    /**
     * Parallel tables of the 26 letters: index i of ORIGIN_LOWER_CASE pairs with index i of
     * DEST_UPPER_CASE, so 'c' at index 2 pairs with 'C'; both arrays must keep the same order and
     * length.
     */
    char[] ORIGIN_LOWER_CASE = {'a', 'b', 'c', 'd', 'e',
            'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
            's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
    };
    char[] DEST_UPPER_CASE = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
}
