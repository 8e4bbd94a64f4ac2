package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoinServer;

final class OfficialActivityJoinToken2
    extends TypeToken<DataBean<OfficialActivityJoinServer>> {
}
