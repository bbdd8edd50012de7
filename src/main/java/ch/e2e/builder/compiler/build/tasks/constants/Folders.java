/*
 * Defines folder names and relative folder paths as string constants, and builds longer paths from
 * a project, form, process or task name with static helper methods. Constants ending in an
 * underscore carry a trailing slash and the others do not; none starts with a slash. Most helpers
 * extend the result of a shorter helper, so changing one segment changes every path built on it.
 * Names passed in are concatenated as given, with no check for slashes, blanks or null.
 */
package ch.e2e.builder.compiler.build.tasks.constants;

/**
 * Fields of an interface are implicitly public static final, so callers read these as plain
 * constants such as Folders.src.
 */
public interface Folders {
  /**
   * Joins segments in the chained helpers below; the helpers that start from a literal write "/"
   * directly instead.
   */
  String SEPARATOR = "/";

  String dot_angular = ".angular";

  String aliases = "aliases";

  String angular = "angular";

  String api = "api";

  String app = "app";

  String assets = "assets";

  String bpmn = "bpmn";

  String components = "components";

  String config = "config";

  String dataModel = "dataModel";

  String _default = "default";

  String dist = "dist";

  String form = "form";

  String forms = "forms";

  String guards = "guards";

  String i18n = "i18n";

  String idl = "idl";

  String imports = "imports";

  String lib = "lib";

  String libraries = "libraries";

  String library = "library";

  String libs = "libs";

  String local = "local";

  String model = "model";

  String modules = "modules";

  String node_modules = "node_modules";

  String persisted = "persisted";

  String process = "process";

  String angularLib = "angular-lib";

  String projects = "projects";

  String repository = "repository";

  String resources = "resources";

  String security = "security";

  String services = "services";

  String src = "src";

  String tasks = "tasks";

  String uml = "uml";

  String utils = "utils";

  String angular_ = "angular/";

  String api_ = "api/";

  String assets_ = "assets/";

  String bpmn_ = "bpmn/";

  String config_ = "config/";

  String dataModel_ = "dataModel/";

  String default_ = "default/";

  String dist_ = "dist/";

  String form_ = "form/";

  String forms_ = "forms/";

  String idl_ = "idl/";

  String imports_ = "imports/";

  String library_ = "library/";

  String libs_ = "libs/";

  String local_ = "local/";

  String model_ = "model/";

  String modules_ = "modules/";

  String node_modules_ = "node_modules/";

  String process_ = "process/";

  String angularLib_ = "angular-lib/";

  String projects_ = "projects/";

  String repository_ = "repository/";

  String resources_ = "resources/";

  String security_ = "security/";

  String uml_ = "uml/";

  String angularLib_projects = "angular-lib/projects";

  String angularLib_projects_ = "angular-lib/projects/";

  String angular_libraries = "angular/libraries";

  String angular_node_modules = "angular/node_modules";

  String angular_projects = "angular/projects";

  String assets_i18n = "assets/i18n";

  String config_default = "config/default";

  String config_local = "config/local";

  String uml_imports = "uml/imports";

  String uml_imports_ = "uml/imports/";

  String angular_dist_ = "angular/dist/";

  String angularLib_dist_ = "angular-lib/dist/";

  String angular_projects_ = "angular/projects/";

  /**
   * The name goes straight after the trailing slash, so "web" gives "angular/dist/web".
   */
  static String angular_dist_PROJECT(String PROJECT) {
    return "angular/dist/" + PROJECT;
  }

  static String angularLib_dist_PROJECT(String PROJECT) {
    return "angular-lib/dist/" + PROJECT;
  }

  static String angular_projects_PROJECT(String PROJECT) {
    return "angular/projects/" + PROJECT;
  }

  /**
   * Root of the angular project chain that follows, where each helper adds one segment; "web"
   * gives "angular/projects/web/src".
   */
  static String angular_projects_PROJECT_src(String PROJECT) {
    return angular_projects_PROJECT(PROJECT) + SEPARATOR + src;
  }

  static String angular_projects_PROJECT_src_app(String PROJECT) {
    return angular_projects_PROJECT_src(PROJECT) + SEPARATOR + app;
  }

  static String angular_projects_PROJECT_src_app_services(String PROJECT) {
    return angular_projects_PROJECT_src_app(PROJECT) + SEPARATOR + services;
  }

  static String angular_projects_PROJECT_src_lib(String PROJECT) {
    return angular_projects_PROJECT_src(PROJECT) + SEPARATOR + lib;
  }

  /**
   * Ends with a slash so that a file name can be appended directly: "web" gives
   * "angular/projects/web/src/lib/guards/".
   */
  static String angular_projects_PROJECT_src_lib_guards_(String PROJECT) {
    return angular_projects_PROJECT_src_lib(PROJECT) + SEPARATOR + guards + SEPARATOR;
  }

  static String angular_projects_PROJECT_src_lib_model(String PROJECT) {
    return angular_projects_PROJECT_src_lib(PROJECT) + SEPARATOR + model;
  }

  static String angular_projects_PROJECT_src_lib_model_libs(String PROJECT) {
    return angular_projects_PROJECT_src_lib_model(PROJECT) + SEPARATOR + libs;
  }

  static String angular_projects_PROJECT_src_lib_utils(String PROJECT) {
    return angular_projects_PROJECT_src_lib(PROJECT) + SEPARATOR + utils;
  }

  static String angular_projects_PROJECT_src_app_forms(String PROJECT) {
    return angular_projects_PROJECT_src_app(PROJECT) + SEPARATOR + forms;
  }

  /**
   * Uses forms_, which already ends in a slash, so no separator follows it; the only difference
   * from the method above is that trailing slash.
   */
  static String angular_projects_PROJECT_src_app_forms_(String PROJECT) {
    return angular_projects_PROJECT_src_app(PROJECT) + SEPARATOR + forms_;
  }

  /**
   * FORM follows the trailing slash directly: "web" and "edit" give
   * "angular/projects/web/src/app/forms/edit".
   */
  static String angular_projects_PROJECT_src_app_forms_FORM(String PROJECT, String FORM) {
    return angular_projects_PROJECT_src_app_forms_(PROJECT) + FORM;
  }

  static String angular_projects_PROJECT_src_app_process(String PROJECT) {
    return angular_projects_PROJECT_src_app(PROJECT) + SEPARATOR + process;
  }

  static String angular_projects_PROJECT_src_app_process_PROCESS(String PROJECT, String PROCESS) {
    return angular_projects_PROJECT_src_app_process(PROJECT) + SEPARATOR + PROCESS;
  }

  static String angular_projects_PROJECT_src_app_process_PROCESS_tasks(String PROJECT,
      String PROCESS) {
    return angular_projects_PROJECT_src_app_process_PROCESS(PROJECT, PROCESS) + SEPARATOR + tasks;
  }

  /**
   * Traced example: "web", "order" and "check" give
   * "angular/projects/web/src/app/process/order/tasks/check".
   */
  static String angular_projects_PROJECT_src_app_process_PROCESS_tasks_TASK(String PROJECT,

      String PROCESS, String TASK) {

    return angular_projects_PROJECT_src_app_process_PROCESS_tasks(PROJECT, PROCESS) + SEPARATOR
        + TASK;
  }

  static String angularLib_projects_PROJECT(String PROJECT) {
    return "angular-lib/projects/" + PROJECT;
  }

  static String angularLib_projects_PROJECT_(String PROJECT) {
    return angularLib_projects_PROJECT(PROJECT) + "/";
  }

  /**
   * Ends with a slash after "src", so "lib" gives "angular-lib/projects/lib/src/".
   */
  static String angularLib_projects_PROJECT_src_(String PROJECT) {
    return angularLib_projects_PROJECT_(PROJECT) + "src" + SEPARATOR;
  }

  static String angularLib_projects_PROJECT__src_lib(String PROJECT) {
    return angularLib_projects_PROJECT_src_(PROJECT) + "lib";
  }

  /**
   * Builds on the slash-terminated lib path declared further down, so "x" gives
   * "angular-lib/projects/x/src/lib/form" with no trailing slash.
   */
  static String angularLib_projects_PROJECT__src_lib__form(String PROJECT) {
    return angularLib_projects_PROJECT__src_lib_(PROJECT) + "form";
  }

  static String angularLib_projects_PROJECT__src_lib__form_FORM(String PROJECT, String FORM) {
    return angularLib_projects_PROJECT__src_lib__form(PROJECT) + "/" + FORM;
  }

  static String angularLib_projects_PROJECT__src_lib_(String PROJECT) {
    return angularLib_projects_PROJECT__src_lib(PROJECT) + "/";
  }

  /**
   * FORMPATH is placed between two slashes exactly as given, so "x" and "a/b" give
   * "angular-lib/projects/x/src/lib/a/b/".
   */
  static String angularLib_projects_PROJECT__src_lib_FORMPATH_(String PROJECT, String FORMPATH) {
    return angularLib_projects_PROJECT__src_lib_(PROJECT) + FORMPATH + "/";
  }
}
