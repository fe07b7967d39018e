/*
 * Stand-in for the Emarsys SDK's configuration (see com.emarsys.Emarsys and the README).
 */
package com.emarsys.config

import android.app.Application

class EmarsysConfig(val application: Application, val applicationCode: String)
