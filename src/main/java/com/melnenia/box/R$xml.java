/*
 * Maps XML resource names to Android resource ids whose type byte 0x12 keeps them apart from the
 * 0x0f string ids.
 */
package com.melnenia.box;

public final class R$xml {
  public static final int file_paths = 0x7f120000;

  public static final int keyboard_number_password = 0x7f120001;

  public static final int network_security_config = 0x7f120002;

  public static final int util_code_provider_paths = 0x7f120003;

  public static final int versionchecklib_file_paths = 0x7f120004;

  public static final int web_files_public = 0x7f120005;
}
