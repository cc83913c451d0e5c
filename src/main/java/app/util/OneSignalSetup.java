package app.util;

import android.content.Context;
import android.os.Bundle;

import app.notification.NotificationHandler;
import f.k.f2;

public final class OneSignalSetup {
  public static final void initOneSignal(Context context) {
    String sdkValue = f2.a_4;
    f2.h builder = new f2.h(context, null);
    builder.b = new NotificationHandler(context);
    builder.c = new NotificationHandler(context);
    f2.h previous = f2.G;
    if (previous.d) {
      builder.e = previous.e;
    }
    f2.G = builder;
    Context appContext = builder.a;
    builder.a = null;
    try {
      Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128).metaData;
      String projectNumber = metaData.getString("onesignal_google_project_number");
      String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
      String appId = metaData.getString("onesignal_app_id");
      f2.h current = f2.G;
      f2.s(appContext, senderId, appId, current.b, current.c);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    f2.p_2 displayOption = f2.p_2.Notification;
    f2.h current = f2.G;
    current.d = true;
    current.e = displayOption;
  }
}
