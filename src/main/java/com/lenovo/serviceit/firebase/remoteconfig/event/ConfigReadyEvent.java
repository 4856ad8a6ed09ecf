package com.lenovo.serviceit.firebase.remoteconfig.event;

import java.io.Serializable;

// the remote config data is ready
public class ConfigReadyEvent implements Serializable {
}
