package tj.somon.somontj.realm
