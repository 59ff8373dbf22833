package com.lorvilix.gartatec;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_left = 0x7f010030;
    public static int slide_in_right = 0x7f010031;
    public static int slide_out_left = 0x7f010032;
    public static int slide_out_right = 0x7f010033;
    public static int splash_exit = 0x7f010034;

    private anim() {}
  }

  public static final class array {
    public static int passenger_count_options = 0x7f030000;

    private array() {}
  }

  public static final class color {
    public static int black = 0x7f060021;
    public static int gray = 0x7f06006d;
    public static int grayplus = 0x7f06006e;
    public static int green = 0x7f06006f;
    public static int light_gray = 0x7f060072;
    public static int orange = 0x7f060303;
    public static int radio_orange_tint = 0x7f06030c;
    public static int switch_thumb_color = 0x7f060313;
    public static int verde = 0x7f06031c;
    public static int white = 0x7f06031d;

    private color() {}
  }

  public static final class drawable {
    public static int agave_natives_padded = 0x7f080078;
    public static int baseline_add_circle_24 = 0x7f08007b;
    public static int baseline_broken_image_24 = 0x7f08007c;
    public static int baseline_check_circle_24 = 0x7f08007d;
    public static int baseline_class_24 = 0x7f08007e;
    public static int baseline_close_24 = 0x7f08007f;
    public static int baseline_groups_2_24 = 0x7f080080;
    public static int baseline_image_24 = 0x7f080081;
    public static int baseline_info_outline_24 = 0x7f080082;
    public static int baseline_medical_information_24 = 0x7f080083;
    public static int baseline_music_note_24 = 0x7f080084;
    public static int baseline_person_24 = 0x7f080085;
    public static int baseline_rocket_launch_24 = 0x7f080086;
    public static int baseline_send_24 = 0x7f080087;
    public static int baseline_smoking_rooms_24 = 0x7f080088;
    public static int baseline_sports_bar_24 = 0x7f080089;
    public static int baseline_translate_24 = 0x7f08008a;
    public static int bg_bottomsheet_webview = 0x7f08008b;
    public static int bg_burbuja_enviada = 0x7f08008c;
    public static int bg_burbuja_recibida = 0x7f08008d;
    public static int bg_chat_input = 0x7f08008e;
    public static int bg_con_esquinas = 0x7f08008f;
    public static int bg_send_button = 0x7f080090;
    public static int cajas_edit_text = 0x7f080099;
    public static int circle_border_orange = 0x7f08009a;
    public static int circle_overlay = 0x7f08009b;
    public static int fondocredeguia = 0x7f0800b6;
    public static int ic_google = 0x7f0800c2;
    public static int ic_launcher_background = 0x7f0800c4;
    public static int ic_launcher_foreground = 0x7f0800c5;
    public static int logonativswhite = 0x7f0800d3;
    public static int mic = 0x7f0800e9;
    public static int outline_arrow_back_ios_24 = 0x7f08011d;
    public static int outline_send_24 = 0x7f08011e;
    public static int seccion = 0x7f08011f;
    public static int seccion2 = 0x7f080120;
    public static int seccion3 = 0x7f080121;

    private drawable() {}
  }

  public static final class id {
    public static int SolicitarReservaFragment = 0x7f09000c;
    public static int TvReserv = 0x7f09000f;
    public static int actionMiPerfilFragmentToEditarCampoFragment = 0x7f090035;
    public static int action_ayudaFragment_to_historialFragment = 0x7f090037;
    public static int action_ayudaFragment_to_permisosFragment = 0x7f090038;
    public static int action_ayudaFragment_to_reportarIncidenteFragment = 0x7f090039;
    public static int action_confirmarReservaFragment_to_reservacionesFragment = 0x7f090041;
    public static int action_editarCampoFragment_to_verificarCodigoFragment = 0x7f090045;
    public static int action_experienciasFragment_to_SolicitarReservaFragment = 0x7f090046;
    public static int action_experienciasFragment_to_loginFragment = 0x7f090047;
    public static int action_informacionPersonalFragment_to_editarCampoFragment = 0x7f090049;
    public static int action_loginFragment_to_experienciasFragment = 0x7f09004a;
    public static int action_miPerfilFragment_to_ayudaFragment = 0x7f09004d;
    public static int action_miPerfilFragment_to_informacionPersonalFragment = 0x7f09004e;
    public static int action_miPerfilFragment_to_loginFragment = 0x7f09004f;
    public static int action_miPerfilFragment_to_preferenciasExpFragment = 0x7f090050;
    public static int action_miPerfilFragment_to_privacidadFragment = 0x7f090051;
    public static int action_miPerfilFragment_to_reportarIncidenteFragment = 0x7f090052;
    public static int action_miPerfilFragment_to_terminosCondicionesFragment = 0x7f090053;
    public static int action_miPerfilFragment_to_tomarFotoFragment = 0x7f090054;
    public static int action_preferenciasExpFragment_to_seleccionarPrefFragment = 0x7f090058;
    public static int action_previsualizarFotoFragment_to_miPerfilFragment = 0x7f090059;
    public static int action_solicitarReservaFragment_to_confirmarReservaFragment = 0x7f09005a;
    public static int action_tomarFotoFragment_to_previsualizarFotoFragment = 0x7f09005c;
    public static int addMinibio = 0x7f090060;
    public static int alcohol = 0x7f090063;
    public static int alcoholPref = 0x7f090064;
    public static int alergias = 0x7f090065;
    public static int alergiasPref = 0x7f090066;
    public static int apellidoUpdate = 0x7f090071;
    public static int ayudaFragment = 0x7f09007b;
    public static int back = 0x7f09007c;
    public static int bioUpdate = 0x7f090083;
    public static int bordeImagen = 0x7f090085;
    public static int bottom_navigation_cliente = 0x7f090087;
    public static int btnCerrar = 0x7f090091;
    public static int btnConfirmar = 0x7f090092;
    public static int btnGoogleSignIn = 0x7f090093;
    public static int btnGuardar = 0x7f090094;
    public static int btnGuardarSeleccion = 0x7f090095;
    public static int btnRepetir = 0x7f090096;
    public static int btnReservar = 0x7f090097;
    public static int btnSolicitar = 0x7f090098;
    public static int btnSolicitarPermisos = 0x7f090099;
    public static int btnVerMas = 0x7f09009a;
    public static int btnVerificar = 0x7f09009b;
    public static int btnclose = 0x7f09009c;
    public static int cardView = 0x7f0900a1;
    public static int carruselImagenes = 0x7f0900a2;
    public static int certificacionInahNum = 0x7f0900a9;
    public static int chatLayout = 0x7f0900ad;
    public static int checkBio = 0x7f0900ae;
    public static int closeCentroAyuda = 0x7f0900b7;
    public static int closeConRese = 0x7f0900b8;
    public static int closeCoutn = 0x7f0900b9;
    public static int closeInfoPer = 0x7f0900ba;
    public static int closePermisos = 0x7f0900bb;
    public static int closePref = 0x7f0900bc;
    public static int closePrivacidad = 0x7f0900bd;
    public static int closeRepInci = 0x7f0900be;
    public static int closeSelectPref = 0x7f0900bf;
    public static int closeSoliExp = 0x7f0900c0;
    public static int closetercon = 0x7f0900c2;
    public static int confirmarReservaFragment = 0x7f0900c6;
    public static int cons1 = 0x7f0900c7;
    public static int constrain1 = 0x7f0900c8;
    public static int constrain2 = 0x7f0900c9;
    public static int constrain3 = 0x7f0900ca;
    public static int contenerRep = 0x7f0900cd;
    public static int contenidoExpandible = 0x7f0900ce;
    public static int correoSoporte = 0x7f0900d4;
    public static int correoUpdate = 0x7f0900d5;
    public static int deleteCuenta = 0x7f0900e3;
    public static int descExp = 0x7f0900e6;
    public static int descripcionBottom = 0x7f0900e7;
    public static int duracionExp = 0x7f0900ff;
    public static int edadBottom = 0x7f090104;
    public static int editInfo = 0x7f090106;
    public static int editPhotoProfile = 0x7f090107;
    public static int editarCampoFragment = 0x7f09010a;
    public static int etCampo = 0x7f090113;
    public static int etCodigo = 0x7f090114;
    public static int etDescInci = 0x7f090115;
    public static int etMensaje = 0x7f090116;
    public static int etTipoInci = 0x7f090117;
    public static int expName = 0x7f090119;
    public static int experienciasFragment = 0x7f09011c;
    public static int fecha = 0x7f09011e;
    public static int fechaExp = 0x7f09011f;
    public static int fechaNac = 0x7f090120;
    public static int fumarPref = 0x7f090131;
    public static int grupoPref = 0x7f09013b;
    public static int guiaExp = 0x7f09013c;
    public static int guiaName = 0x7f09013d;
    public static int guideline = 0x7f09013e;
    public static int historial = 0x7f090143;
    public static int historialFragment = 0x7f090144;
    public static int horaInicioExp = 0x7f090148;
    public static int idioma = 0x7f09014e;
    public static int idiomaPref = 0x7f09014f;
    public static int imaCorreoVeri = 0x7f090153;
    public static int imaTelVeri = 0x7f090154;
    public static int imaVeriIdenti = 0x7f090155;
    public static int imagePreview = 0x7f090157;
    public static int imagenesCarrusel = 0x7f090158;
    public static int imgBorde = 0x7f090159;
    public static int imgClose = 0x7f09015a;
    public static int imgExperience = 0x7f09015b;
    public static int imgPerfil = 0x7f09015c;
    public static int imgProfilBottomSheet = 0x7f09015d;
    public static int imgProfile = 0x7f09015e;
    public static int infoAdicional = 0x7f090163;
    public static int informacionPersonalFragment = 0x7f090164;
    public static int ivEnviar = 0x7f090169;
    public static int layoutInput = 0x7f09016e;
    public static int layoutModifiInfo = 0x7f09016f;
    public static int layoutProfile = 0x7f090170;
    public static int layoutVerificaciones = 0x7f090171;
    public static int linearPref = 0x7f090179;
    public static int listaNumero = 0x7f09017c;
    public static int llamadaSoporte = 0x7f09017d;
    public static int loadingAnimation = 0x7f09017e;
    public static int loginFragment = 0x7f090180;
    public static int lottieLoader = 0x7f090181;
    public static int lottieLoading = 0x7f090182;
    public static int lottieWebLoading = 0x7f090183;
    public static int mbMasInfo = 0x7f0901a0;
    public static int mbMensaje = 0x7f0901a1;
    public static int mbcancelar = 0x7f0901a2;
    public static int miPerfilFragment = 0x7f0901a4;
    public static int miniBio = 0x7f0901a7;
    public static int musicaPref = 0x7f0901c7;
    public static int nameAgencia = 0x7f0901c8;
    public static int nameGuiaBottom = 0x7f0901c9;
    public static int nameUpdate = 0x7f0901ca;
    public static int nav_graph_client = 0x7f0901cc;
    public static int nav_host_fragment = 0x7f0901cd;
    public static int nombreExpConf = 0x7f0901db;
    public static int nombreG = 0x7f0901dc;
    public static int numPersonas = 0x7f0901e3;
    public static int openGalery = 0x7f0901e7;
    public static int overlayCircle = 0x7f0901f8;
    public static int permisos = 0x7f090205;
    public static int permisosFragment = 0x7f090206;
    public static int precioExp = 0x7f09020a;
    public static int prefSmoke = 0x7f09020b;
    public static int prefTipExp = 0x7f09020c;
    public static int prefTipMusic = 0x7f09020d;
    public static int preferenciasExpFragment = 0x7f09020e;
    public static int previsualizarFotoFragment = 0x7f090210;
    public static int privacidadFragment = 0x7f090211;
    public static int progressBar = 0x7f090212;
    public static int radioGroupSeleccion = 0x7f090216;
    public static int ratingBarGuia = 0x7f090217;
    public static int ratingGuia = 0x7f090218;
    public static int ratingUser = 0x7f090219;
    public static int recyclerExperiencias = 0x7f09021c;
    public static int recyclerHistorialCliente = 0x7f09021d;
    public static int reportar = 0x7f09021f;
    public static int reportarIncidenteFragment = 0x7f090220;
    public static int reservacionesFragment = 0x7f090221;
    public static int rvMensajes = 0x7f09022c;
    public static int rvReservasCliente = 0x7f09022d;
    public static int seleccionarPrefFragment = 0x7f090242;
    public static int spinnerPersonas = 0x7f09025a;
    public static int switchCamara = 0x7f090271;
    public static int switchGaleria = 0x7f090272;
    public static int switchNotificaciones = 0x7f090273;
    public static int switchUbicacion = 0x7f090274;
    public static int telUpdate = 0x7f090285;
    public static int terminosCondicionesFragment = 0x7f090286;
    public static int tipoPago = 0x7f090298;
    public static int titulo = 0x7f09029c;
    public static int tituloCentroAyuda = 0x7f09029d;
    public static int tituloPref = 0x7f09029e;
    public static int tituloPrivacidad = 0x7f09029f;
    public static int tituloReporte = 0x7f0902a0;
    public static int tituloSeleccion = 0x7f0902a1;
    public static int tituloTermCond = 0x7f0902a2;
    public static int tomarFoto = 0x7f0902a4;
    public static int tomarFotoFragment = 0x7f0902a5;
    public static int totalPrecio = 0x7f0902a8;
    public static int tv1 = 0x7f0902b5;
    public static int tv2 = 0x7f0902b6;
    public static int tv3 = 0x7f0902b7;
    public static int tv4 = 0x7f0902b8;
    public static int tv5 = 0x7f0902b9;
    public static int tv6 = 0x7f0902ba;
    public static int tvAyuda = 0x7f0902bb;
    public static int tvCerrarSesion = 0x7f0902bc;
    public static int tvDescripcion = 0x7f0902bd;
    public static int tvDuracion = 0x7f0902be;
    public static int tvEmptyHistorial = 0x7f0902bf;
    public static int tvHoraInicio = 0x7f0902c0;
    public static int tvInfoAdicional = 0x7f0902c1;
    public static int tvInfoLegal = 0x7f0902c2;
    public static int tvInfoPersonal = 0x7f0902c3;
    public static int tvMail = 0x7f0902c4;
    public static int tvMensaje = 0x7f0902c5;
    public static int tvMensajeHora = 0x7f0902c6;
    public static int tvMensajeTexto = 0x7f0902c7;
    public static int tvName = 0x7f0902c8;
    public static int tvNombre = 0x7f0902c9;
    public static int tvNombreExp = 0x7f0902ca;
    public static int tvNumero = 0x7f0902cb;
    public static int tvPontu = 0x7f0902cc;
    public static int tvPrecio = 0x7f0902cd;
    public static int tvPriv = 0x7f0902ce;
    public static int tvRepInci = 0x7f0902cf;
    public static int tvTel = 0x7f0902d0;
    public static int tvTitulo = 0x7f0902d1;
    public static int tvUbiSalida = 0x7f0902d2;
    public static int tvUbicacion = 0x7f0902d3;
    public static int txtFecha = 0x7f0902d4;
    public static int txtGuiaName = 0x7f0902d5;
    public static int txtNombreTour = 0x7f0902d6;
    public static int txtPersonas = 0x7f0902d7;
    public static int ubiExpIni = 0x7f0902d8;
    public static int uniPrecio = 0x7f0902da;
    public static int upPhotoInci = 0x7f0902de;
    public static int updateInfo = 0x7f0902df;
    public static int verificarCodigoFragment = 0x7f0902e1;
    public static int view1 = 0x7f0902e4;
    public static int view2 = 0x7f0902e5;
    public static int webViewPago = 0x7f0902ef;
    public static int whatsapp = 0x7f0902f1;

    private id() {}
  }

  public static final class layout {
    public static int activity_chat = 0x7f0c001c;
    public static int activity_main = 0x7f0c001d;
    public static int bottom_sheet_experiencia = 0x7f0c001e;
    public static int bottom_webview = 0x7f0c001f;
    public static int bottomsheet_guia = 0x7f0c0020;
    public static int fragment_ayuda = 0x7f0c0033;
    public static int fragment_confirmar_reserva = 0x7f0c0034;
    public static int fragment_editar_campo = 0x7f0c0035;
    public static int fragment_experiencias = 0x7f0c0036;
    public static int fragment_historial = 0x7f0c0037;
    public static int fragment_informacion_personal = 0x7f0c0038;
    public static int fragment_login = 0x7f0c0039;
    public static int fragment_mi_perfil = 0x7f0c003a;
    public static int fragment_permisos = 0x7f0c003b;
    public static int fragment_preferencias_exp = 0x7f0c003c;
    public static int fragment_previsualizar_foto = 0x7f0c003d;
    public static int fragment_privacidad = 0x7f0c003e;
    public static int fragment_reportar_incidente = 0x7f0c003f;
    public static int fragment_reservaciones = 0x7f0c0040;
    public static int fragment_seleccionar_pref = 0x7f0c0041;
    public static int fragment_solicitar_reserva = 0x7f0c0042;
    public static int fragment_terminos_condiciones = 0x7f0c0043;
    public static int fragment_tomar_foto = 0x7f0c0044;
    public static int fragment_verificar_codigo = 0x7f0c0045;
    public static int item_experience = 0x7f0c0048;
    public static int item_historial = 0x7f0c0049;
    public static int item_imagen_experience = 0x7f0c004a;
    public static int item_mensaje_enviado = 0x7f0c004b;
    public static int item_mensaje_recibido = 0x7f0c004c;
    public static int item_reservacion = 0x7f0c004d;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph_cliente = 0x7f100000;

    private navigation() {}
  }

  public static final class string {
    public static int app_name = 0x7f13001e;
    public static int default_web_client_id = 0x7f130044;
    public static int gcm_defaultSenderId = 0x7f13004f;
    public static int google_api_key = 0x7f130050;
    public static int google_app_id = 0x7f130051;
    public static int google_crash_reporting_api_key = 0x7f130052;
    public static int google_storage_bucket = 0x7f130053;
    public static int project_id = 0x7f1300c2;
    public static int version = 0x7f1300ca;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Gartatec = 0x7f140078;
    public static int Theme_Gartatec = 0x7f14027d;
    public static int Theme_Gartatec_Splash = 0x7f14027e;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160000;
    public static int data_extraction_rules = 0x7f160001;
    public static int file_paths = 0x7f160002;

    private xml() {}
  }
}
