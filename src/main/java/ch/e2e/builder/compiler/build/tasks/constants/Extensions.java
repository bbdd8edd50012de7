/*
 * Defines the dot-prefixed file-name suffixes for the build tasks as string constants.
 * Single-segment suffixes come first; the combined suffixes after them are built by concatenating
 * those constants. A combined value therefore follows any change to its parts. All fields are
 * implicitly public static final, and every initializer is a constant expression, so javac copies
 * the values into each class that reads them: changing a value here requires recompiling those
 * classes as well.
 */
package ch.e2e.builder.compiler.build.tasks.constants;

/**
 * The interface declares no methods, so it serves only as a namespace for constants. Code can
 * reach the constants either by qualified name or by implementing the interface.
 */
public interface Extensions {
  
  /* ********* ********* ********* *********
   Extensions
  ********* ********* ********* ********* */
  String _abstract = ".abstract";
  String _actionScript = ".actionScript";
  String _activity = ".activity";
  String _api = ".api";
  String _artifact = ".artifact";
  String _authorizations = ".authorizations";
  String _boundaryEvent = ".boundaryEvent";
  String _bpmn = ".bpmn";
  String _bpmnPart = ".bpmnPart";
  String _build = ".build";
  String _class = ".class";
  String _classes = ".classes";
  String _clean = ".clean";
  String _compile = ".compile";
  String _components = ".components";
  String _component = ".component";
  String _conf = ".conf";
  String _config = ".config";
  String _configuration = ".configuration";
  /**
   * This short segment exists mainly as a building block: _d + _ts gives ".d.ts".
   */
  String _d = ".d";
  String _descriptor = ".descriptor";
  String _development = ".development";
  String _dev = ".dev";
  String _errors = ".errors";
  String _execution = ".execution";
  String _expanded = ".expanded";
  String _file = ".file";
  String _form = ".form";
  String _gitignore = ".gitignore";
  /**
   * The field name uses an underscore where the value has a hyphen, because a hyphen is not
   * allowed in a Java identifier.
   */
  String _gitlab_ci = ".gitlab-ci";
  String _hash = ".hash";
  String _html = ".html";
  String _idl = ".idl";
  String _implementation = ".implementation";
  String _import = ".import";
  String _imports = ".imports";
  String _install = ".install";
  String _interface = ".interface";
  String _js = ".js";
  String _json = ".json";
  String _lib = ".lib";
  String _library = ".library";
  String _list = ".list";
  String _log = ".log";
  String _lrep = ".lrep";
  String _mapping = ".mapping";
  String _md = ".md";
  String _module = ".module";
  String _npm = ".npm";
  String _npmrc = ".npmrc";
  String _package = ".package";
  String _prod = ".prod";
  String _project = ".project";
  String _property = ".property";
  String _rep = ".rep";
  /**
   * The mixed-case segment "rId" is kept as written; string comparisons against it are
   * case-sensitive.
   */
  String _rId = ".rId";
  String _routing = ".routing";
  String _security = ".security";
  String _serve = ".serve";
  String _service = ".service";
  String _sources = ".sources";
  String _symlink = ".symlink";
  String _tgz = ".tgz";
  String _ts = ".ts";
  String _txt = ".txt";
  String _uml = ".uml";
  String _usages = ".usages";
  String _userTask = ".userTask";
  String _wr = ".wr";
  String _xmi2tab = ".xmi2tab";
  String _xmiTransformationModel = ".xmiTransformationModel";
  String _xmiTransformationModels = ".xmiTransformationModels";
  String _xmiPart = ".xmiPart";
  String _xlib = ".xlib";
  String _xml = ".xml";
  String _yml = ".yml";
  String _zip = ".zip";
  
  // combinations
  
  String _actionScript_json = _actionScript + _json;
  String _actionScript_xml = _actionScript + _xml;
  String _activity_json = _activity + _json;
  String _activity_xml = _activity + _xml;
  String _api_json = _api + _json;
  String _api_xml = _api + _xml;
  String _artifact_json = _artifact + _json;
  String _artifact_xml = _artifact + _xml;
  String _authorizations_json = _authorizations + _json;
  /**
   * This concatenates three base segments, giving ".bpmn.authorizations.json". It sits beside the
   * two-segment ".authorizations.json", which is also a trailing part of it.
   */
  String _bpmn_authorizations_json = _bpmn + _authorizations + _json;
  String _bpmn_xml = _bpmn + _xml;
  String _bpmn_json = _bpmn + _json;
  String _bpmnPart_xml = _bpmnPart + _xml;
  /**
   * The result is ".boundaryEvent.bpmnPart.xml". Any name ending this way also ends with
   * _bpmnPart_xml and _xml.
   */
  String _boundaryEvent_bpmnPart_xml = _boundaryEvent + _bpmnPart + _xml;
  String _build_npm = _build + _npm;
  String _class_xml = _class + _xml;
  String _class_json = _class + _json;
  String _component_ts = _component + _ts;
  String _components_xml = _components + _xml;
  String _config_json = _config + _json;
  String _config_xml = _config + _xml;
  /**
   * The two segments give ".d.ts", which differs from ".ts" only by the extra ".d" segment in
   * front.
   */
  String _d_ts = _d + _ts;
  String _descriptor_json = _descriptor + _json;
  String _descriptor_xml = _descriptor + _xml;
  String _development_service = _development + _service;
  String _dev_xml = _dev + _xml;
  String _execution_json = _execution + _json;
  String _execution_xml = _execution + _xml;
  /**
   * The result is ".file.list". It is reused below to build _zip_file_list.
   */
  String _file_list = _file + _list;
  String _form_component = _form + _component;
  String _form_json = _form + _json;
  String _form_xml = _form + _xml;
  String _gitlab_ci_yml = _gitlab_ci + _yml;
  String _html_xml = _html + _xml;
  String _idl_xml = _idl + _xml;
  String _implementation_xml = _implementation + _xml;
  String _import_xml = _import + _xml;
  String _install_npm = _install + _npm;
  String _interface_xml = _interface + _xml;
  String _interface_json = _interface + _json;
  String _interface_ts = _interface + _ts;
  /**
   * This puts two format segments back to back, giving ".json.xml".
   */
  String _json_xml = _json + _xml;
  String _library_classes_xml = _library + _classes + _xml;
  String _library_form = _library + _form;
  /**
   * This is built on _library_form, declared on the previous line, rather than on base segments.
   * It yields ".library.form.json" and depends on that line's position above it.
   */
  String _library_form_json = _library_form + _json;
  String _library_idl_json = _library + _idl + _json;
  String _library_idl_xml = _library + _idl + _xml;
  String _library_json = _library + _json;
  /**
   * The result is ".library.lrep.idl.xml". It shares its ending with _library_idl_xml, but not its
   * full value.
   */
  String _library_lrep_idl_xml = _library + _lrep + _idl + _xml;
  String _library_ts_imports_xml = _library + _ts + _imports + _xml;
  String _library_xlib = _library + _xlib;
  String _library_xml = _library + _xml;
  String _library_zip = _library + _zip;
  String _log_txt = _log + _txt;
  /**
   * The result is ".lrep.uml.compile". This and the other "_uml_compile" constants end with
   * ".compile" rather than a file-format segment.
   */
  String _lrep_uml_compile = _lrep + _uml + _compile;
  String _mapping_json = _mapping + _json;
  String _mapping_xml = _mapping + _xml;
  String _module_json = _module + _json;
  String _module_ts = _module + _ts;
  String _module_ts_xml = _module + _ts + _xml;
  String _module_xml = _module + _xml;
  String _package_xml = _package + _xml;
  String _package_json = _package + _json;
  String _property_json = _property + _json;
  String _property_xml = _property + _xml;
  String _rep_uml_compile = _rep + _uml + _compile;
  String _rId_xml = _rId + _xml;
  String _routing_module_ts = _routing + _module + _ts;
  String _security_xml = _security + _xml;
  String _service_ts = _service + _ts;
  String _service_ts_xml = _service + _ts + _xml;
  String _service_xml = _service + _xml;
  String _ts_xml = _ts + _xml;
  String _uml_compile = _uml + _compile;
  String _uml_dev_compile = _uml + _dev + _compile;
  String _usages_xml = _usages + _xml;
  String _wr_xml = _wr + _xml;
  String _xmi2tab_uml_compile = _xmi2tab + _uml + _compile;
  String _xmiPart_xml = _xmiPart + _xml;
  String _xmiTransformationModel_xml = _xmiTransformationModel + _xml;
  String _xmiTransformationModels_xml = _xmiTransformationModels + _xml;
  
  /**
   * This tier prefixes an already-combined constant: _abstract + _xmiTransformationModel_xml gives
   * ".abstract.xmiTransformationModel.xml".
   */
  String _abstract_xmiTransformationModel_xml = _abstract + _xmiTransformationModel_xml;
  String _actionScript_xmiPart_xml = _actionScript + _xmiPart_xml;
  String _activity_wr_xml = _activity + _wr_xml;
  String _activity_xmiPart_xml = _activity + _xmiPart_xml;
  String _bpmn_components_xml = _bpmn + _components_xml;
  String _bpmn_implementation_xml = _bpmn + _implementation_xml;
  String _bpmn_service_xml = _bpmn + _service_xml;
  String _bpmn_import_xml = _bpmn + _import_xml;
  String _bpmn_xmiTransformationModels_xml = _bpmn + _xmiTransformationModels_xml;
  String _class_xmiPart_xml = _class + _xmiPart_xml;
  String _class_usages_xml = _class + _usages_xml;
  String _classes_usages_xml = _classes + _usages_xml;
  String _component_xmiTransformationModel_xml = _component + _xmiTransformationModel_xml;
  String _configuration_service_xml = _configuration + _service_xml;
  String _dev_xmiTransformationModel_xml = _dev + _xmiTransformationModel_xml;
  String _execution_wr_xml = _execution + _wr_xml;
  String _execution_xmiPart_xml = _execution + _xmiPart_xml;
  /**
   * The result is ".form.component.html", built from _form_component. That constant is declared
   * earlier, in the two-segment tier.
   */
  String _form_component_html = _form_component + _html;
  String _form_component_ts = _form_component + _ts;
  String _idl_xmiTransformationModel_xml = _idl + _xmiTransformationModel_xml;
  String _implementation_xmiTransformationModel_xml = _implementation + _xmiTransformationModel_xml;
  String _interface_xmiPart_xml = _interface + _xmiPart_xml;
  String _interface_ts_xml = _interface + _ts_xml;
  /**
   * This chains two combined tiers, giving ".import.component.xmiTransformationModel.xml". Every
   * name ending with this suffix also ends with _component_xmiTransformationModel_xml.
   */
  String _import_component_xmiTransformationModel_xml = _import + _component_xmiTransformationModel_xml;
  String _library_components_xml = _library + _components_xml;
  String _library_component_xmiTransformationModel_xml = _library + _component_xmiTransformationModel_xml;
  String _library_interface_ts = _library + _interface_ts;
  String _mapping_wr_xml = _mapping + _wr_xml;
  String _mapping_xmiPart_xml = _mapping + _xmiPart_xml;
  String _package_xmiPart_xml = _package + _xmiPart_xml;
  String _security_xmiTransformationModel_xml = _security + _xmiTransformationModel_xml;
  String _service_components_xml = _service + _components_xml;
  String _service_xmiTransformationModel_xml = _service + _xmiTransformationModel_xml;
  String _userTask_bpmnPart_xml = _userTask + _bpmnPart_xml;
  /**
   * The result is ".xmiTransformationModel.rId.xml". The "_rId_xml" family below is built on this
   * constant.
   */
  String _xmiTransformationModel_rId_xml = _xmiTransformationModel + _rId_xml;
  /**
   * The result is ".zip.file.list". It is built from _zip and the earlier _file_list, so it is not
   * based on _zip alone.
   */
  String _zip_file_list = _zip + _file_list;
  
  /**
   * The extra spaces only align the operands into columns, so they have no effect on the values.
   * For example, this line gives ".api.xmiTransformationModel.xml".
   */
  String _api_xmiTransformationModel_xml                                = _api                                + _xmiTransformationModel_xml;
  String _bpmn_abstract_xmiTransformationModel_xml                      = _bpmn             + _abstract     + _xmiTransformationModel_xml;
  String _bpmn_implementation_xmiTransformationModel_xml                = _bpmn             + _implementation + _xmiTransformationModel_xml;
  String _bpmn_service_components_xml                                   = _bpmn             + _service      + _components_xml;
  String _bpmn_service_xmiTransformationModel_xml                       = _bpmn             + _service      + _xmiTransformationModel_xml;
  String _configuration_service_components_xml                          = _configuration    + _service      + _components_xml;
  String _configuration_service_xmiTransformationModel_xml              = _configuration    + _service      + _xmiTransformationModel_xml;
  String _module_xmiTransformationModel_xml                             = _module                             + _xmiTransformationModel_xml;
  String _library_classes_usages_xml                                    = _library          + _classes      + _usages_xml;
  
  /**
   * Each line in this block matches an "_xmiTransformationModel_xml" constant above, with ".rId"
   * inserted before ".xml". For example, this one gives ".api.xmiTransformationModel.rId.xml".
   */
  String _api_xmiTransformationModel_rId_xml                            = _api                                + _xmiTransformationModel_rId_xml;
  String _bpmn_abstract_xmiTransformationModel_rId_xml                  = _bpmn             + _abstract     + _xmiTransformationModel_rId_xml;
  String _bpmn_implementation_xmiTransformationModel_rId_xml            = _bpmn             + _implementation + _xmiTransformationModel_rId_xml;
  String _bpmn_service_xmiTransformationModel_rId_xml                   = _bpmn             + _service      + _xmiTransformationModel_rId_xml;
  String _configuration_service_xmiTransformationModel_rId_xml          = _configuration    + _service      + _xmiTransformationModel_rId_xml;
  /**
   * No _library_xmiTransformationModel_xml is declared above. This value,
   * ".library.xmiTransformationModel.rId.xml", is built directly from _library and
   * _xmiTransformationModel_rId_xml.
   */
  String _library_xmiTransformationModel_rId_xml                        = _library                            + _xmiTransformationModel_rId_xml;
  String _module_xmiTransformationModel_rId_xml                         = _module                             + _xmiTransformationModel_rId_xml;
  /**
   * The result is ".security.xmiTransformationModel.rId.xml". It pairs with
   * _security_xmiTransformationModel_xml, declared in the earlier prefix tier.
   */
  String _security_xmiTransformationModel_rId_xml                       = _security                           + _xmiTransformationModel_rId_xml;
  
}
