// Stand-in for the account SDK screen IdAuthActivtySecond, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

public class IdAuthActivtySecond extends BaseActivity {
}
